/*
 * Holds a date span whose ends may each be open, and converts it to and from the "from~to" text
 * form. The constructor stores both ends and, unless a Range is passed, infers it from which ends
 * are null. parse splits the text at the first "~", reads each side as an ISO date and hands the
 * results to the constructor. format writes the ends back, using empty text for a null end, so an
 * unlimited range prints as "~".
 */
package com.telnovel.common.pojo;

import com.telnovel.common.util.StringUtil;
import com.google.common.base.Splitter;

import io.swagger.annotations.ApiModelProperty;
import lombok.Builder;
import lombok.Getter;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/** 日期范围类
 *<br> 
 * <li> 右侧限制时间范围，则合法的DateString 格式为
 *      ~2018-01-30
 * <li> 左侧限制时间范围，则合法的DateString 格式为
 *      2018-01-30~
 * <li> 两侧都限制时间范围，则合法的DateString 格式为
 *      2018-01-30~2018-01-31
 * <li> 不限制时间范围，则合法的DateString 格式为
 *      ~
 *
 */
@Getter
public class DateRange {
    @ApiModelProperty(hidden = true)
    Range range;

    @ApiModelProperty(hidden = true)
    LocalDate from;

    @ApiModelProperty(hidden = true)
    LocalDate to;

    public enum Range{
        LEFT,
        RIGHT,
        BOTH,
        UN_LIMIT
    }
    @Builder
    public DateRange(LocalDate from, LocalDate to,Range range) {
        this.from = from;
        this.to = to;
        // A Range passed in is kept even if the ends disagree with it. Otherwise both ends null
        // gives UN_LIMIT, both set gives BOTH, only "to" set gives RIGHT, and only "from" set
        // gives LEFT.
        if (range != null){
            this.range = range;
        } else if (   from==null && to==null  ){
            this.range = DateRange.Range.UN_LIMIT;
        } else if (   from!=null && to!=null  ){
            this.range = DateRange.Range.BOTH;
        } else if (from==null){
            this.range = DateRange.Range.RIGHT;
        } else if (to==null){
            this.range = DateRange.Range.LEFT;
        } else {
            assert this.range != null :"range can not be null";
        }
    }

    /**
     * 从字符串中返回 DateRange
     * @param dateRangeStr DateRange 字符串
     * @return  DateRange 实例
     */
    public static DateRange parse(String dateRangeStr)  {
        // Null or empty text yields an unlimited range.
        if (StringUtil.isEmpty(dateRangeStr)){
            return new DateRange(null,null,null);
        }
        // limit(2) splits only at the first "~", so in "2018-01-30~2018-01-31~x" the second part
        // is "2018-01-31~x". That part fails to parse and leaves "to" null.
        Iterator<String> iterStr= Splitter.on("~").limit(2).split(dateRangeStr).iterator();
        Map<Integer,LocalDate> dateMap = new HashMap<>();
        int i=0;
        while(iterStr.hasNext()){
            try {
                // i++ runs before parsing, so a side that fails to parse still uses up its index.
                // For "~2018-01-31", key 0 stays empty and key 1 holds the date, which gives
                // RIGHT.
                dateMap.put(i++,LocalDate.parse(iterStr.next()));
            } catch (DateTimeParseException e) {
                //ignore
            }
        }
        return new DateRange(dateMap.get(0),dateMap.get(1),null);
    }

    /**
     * 格式化 DateRange 将其转换为字符串型
     * @return DateRange 字符串表示
     */
    public String format() {
         StringBuffer sb = new StringBuffer()
                .append(getFrom()==null?"":getFrom().format(DateTimeFormatter.ISO_DATE))
                .append("~")
                .append(getTo()==null?"":getTo().format(DateTimeFormatter.ISO_DATE));
         return sb.toString();
    }


}
