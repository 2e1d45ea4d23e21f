/*
 * Declares an empty public class with no fields or methods.
 */
package com.heytap.ocsp.client;

public class DataBindingInfo {
}
