/*
 * Pins how DateRange reads and writes its "from~to" text form with ISO dates. Each side may be
 * empty, and the result has a Range telling which ends are bounded. The tests also check that
 * format reverses parse and how the builder picks a Range. assertRange compares all three
 * properties at once.
 */
package com.telnovel.common.pojo;

import static org.junit.jupiter.api.Assertions.assertEquals;

import java.time.LocalDate;

import org.junit.jupiter.api.Test;

class DateRangeTest {
    static final LocalDate D30 = LocalDate.of(2018, 1, 30);
    static final LocalDate D31 = LocalDate.of(2018, 1, 31);

    static void assertRange(DateRange r, LocalDate from, LocalDate to, DateRange.Range range) {
        assertEquals(from, r.getFrom());
        assertEquals(to, r.getTo());
        assertEquals(range, r.getRange());
    }

    @Test
    void parseReadsEachForm() {
        assertRange(DateRange.parse("2018-01-30~2018-01-31"), D30, D31, DateRange.Range.BOTH);
        assertRange(DateRange.parse("~2018-01-30"), null, D30, DateRange.Range.RIGHT);
        assertRange(DateRange.parse("2018-01-30~"), D30, null, DateRange.Range.LEFT);
        assertRange(DateRange.parse("~"), null, null, DateRange.Range.UN_LIMIT);
        // An empty string and null parse to the same unbounded range as "~".
        assertRange(DateRange.parse(""), null, null, DateRange.Range.UN_LIMIT);
        assertRange(DateRange.parse(null), null, null, DateRange.Range.UN_LIMIT);
    }

    @Test
    void pieceThatIsNoDateLeavesThatSideOpen() {
        // A piece that is not a date is treated like an empty side, so only the to end is bounded.
        assertRange(DateRange.parse("soon~2018-01-31"), null, D31, DateRange.Range.RIGHT);
        // With a second '~' only the from date survives; to is null and the range is LEFT.
        assertRange(DateRange.parse("2018-01-30~2018-01-31~2018-02-01"), D30, null, DateRange.Range.LEFT);
    }

    @Test
    void formatGivesTheStringBack() {
        // "" and null are left out because they parse to the same values as "~".
        for (String s : new String[] {"2018-01-30~2018-01-31", "~2018-01-30", "2018-01-30~", "~"}) {
            assertEquals(s, DateRange.parse(s).format());
        }
    }

    @Test
    void builderDerivesRangeAndExplicitRangeWins() {
        // When no range is given, the builder derives it from which end is set.
        assertRange(DateRange.builder().from(D30).build(), D30, null, DateRange.Range.LEFT);
        assertRange(DateRange.builder().to(D31).build(), null, D31, DateRange.Range.RIGHT);
        // An explicit range is kept even when it disagrees with the ends. The validate tests show
        // @DateInRange rejecting such a value.
        DateRange explicit = DateRange.builder().from(D30).to(D31).range(DateRange.Range.UN_LIMIT).build();
        assertRange(explicit, D30, D31, DateRange.Range.UN_LIMIT);
    }
}
