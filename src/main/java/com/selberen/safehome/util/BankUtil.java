/*
 * Keeps one bank card record as Gson JSON under key "bank" in the "bank" preferences file, where
 * each save replaces the last. md5 hashes text to hex.
 */
package com.selberen.safehome.util;

import android.content.Context;

import com.google.gson.Gson;
import com.selberen.safehome.bean.point.BankBean;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 银行卡信息 kept on the device, and md5 for passwords
 */
public class BankUtil {

    /**
     * 32 lower-case hex digits of the UTF-8 text's MD5
     */
    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            // BigInteger(1, …) reads the digest as positive, and %032x pads with leading zeros, so
            // a digest whose first byte is 0x0a still gives 32 characters starting "0a".
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            // MD5 is a required MessageDigest algorithm on the Java platform, so this is not an
            // expected path.
            throw new IllegalStateException(e);
        }
    }

    public static void saveBankBean(Context context, String userName, String bank, String bankCardNumber) {
        BankBean bean = new BankBean();
        bean.setUserName(userName);
        bean.setBank(bank);
        bean.setBankCardNumber(bankCardNumber);
        SpUtil.put(context, "bank", "bank", new Gson().toJson(bean));
    }

    /**
     * null until something was saved
     */
    public static BankBean getBankBean(Context context) {
        // With no saved record, SpUtil returns the null default and Gson turns a null string into
        // null.
        return new Gson().fromJson((String) SpUtil.get(context, "bank", "bank", null), BankBean.class);
    }
}
