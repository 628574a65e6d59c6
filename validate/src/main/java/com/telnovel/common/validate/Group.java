/*
 * Validation groups; each extends javax Default, so ungrouped constraints also run.
 */
package com.telnovel.common.validate;

public interface Group{
    interface Default extends javax.validation.groups.Default {}
    interface Create extends Default {}
    interface Update extends Default {}
    interface Special extends Default {}
}
