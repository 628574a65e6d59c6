package com.telnovel.common.validate;

/**
 * Each constant names the fieldValid state that makes field required.
 */
public enum ValidateCond {
    NUll, // field_valid 为 null ⇒ 校验 field 不为空
    Empty, // field_valid 为空串 ⇒ 校验 field 不为空
    Equal, // field_valid 的值 == compareValue ⇒ 校验 field 不为空
    NotEqual; // field_valid 的值 != compareValue ⇒ 校验 field 不为空
}
