/*
 * HashMap subtype with String keys and values, adding no behaviour.
 */
package com.telnovel.common.pojo;

import java.util.HashMap;

public class StringMap extends HashMap<String,String> {
}
