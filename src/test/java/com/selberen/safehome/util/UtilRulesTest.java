package com.selberen.safehome.util;

import com.selberen.safehome.util.idcard.IdCardValidator;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class UtilRulesTest {

    @Test
    public void phoneIsElevenDigitsStartingWithOne() {
        assertTrue(PhoneUtil.isValidPhone("13800138000"));
        assertFalse(PhoneUtil.isValidPhone("1380013800"));
        assertFalse(PhoneUtil.isValidPhone("138001380001"));
        assertFalse(PhoneUtil.isValidPhone("23800138000"));
        assertFalse(PhoneUtil.isValidPhone("1380013800a"));
        assertFalse(PhoneUtil.isValidPhone("138 0013 8000"));
        assertFalse(PhoneUtil.isValidPhone(""));
    }

    @Test
    public void idCardNeedsCheckCharacterAndRealPastBirthDate() {
        IdCardValidator validator = new IdCardValidator();
        assertTrue(validator.isValid("110101199003070011"));
        assertTrue(validator.isValid("11010519491231002X"));
        assertTrue(validator.isValid("11010519491231002x"));
        assertTrue(validator.isValid("110101200002290018"));
        assertFalse(validator.isValid("110101199003070012"));   // wrong check digit
        assertFalse(validator.isValid("110101200202290020"));   // 29 Feb of a common year
        assertFalse(validator.isValid("110101299001010013"));   // born in the future
        assertFalse(validator.isValid("110101900307001"));      // old 15-digit form
        assertFalse(validator.isValid(""));
        assertEquals("地区码:110105 出生日期:1949-12-31 性别:女", validator.getInfo("11010519491231002X"));
    }

    @Test
    public void md5IsLowerCaseHexOfUtf8() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", BankUtil.md5("123456"));
        assertEquals("006f52e9102a8d3be2fe5614f42ba989", BankUtil.md5("168"));
        assertEquals("f47bf2fb76cf064228af8ae8b5568eae", BankUtil.md5("密码abc"));
    }
}
