/*
 * Declares an empty class with no fields, methods or behaviour of its own.
 */
package com.selberen.safehome.bean.wallet;

public class WalletOpenSMSSendBean {
}
