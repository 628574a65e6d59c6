/*
 * Validation groups: Create and Update inherit Default, which extends the standard javax Default
 * group.
 */
package com.telnovel.common.validate;

/**
 * 用来分组校验的组
 */
public interface Group {
    interface Create extends Default {
    }

    interface Update extends Default {
    }

    interface Default extends javax.validation.groups.Default {
    }
}
