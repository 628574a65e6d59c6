/*
 * Empty public class in this package, declaring no fields or methods.
 */
package com.telnovel.common;

public class PackageInfo {
}
