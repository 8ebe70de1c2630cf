/*
 * Static string checks for blank text, money amounts with up to two decimals, letters-and-digits
 * passwords and eleven-digit numbers starting with 1, plus phone masking, float truncation to two
 * decimals and a null-or-empty Map test. isAvailableMoney and displayPhone call checkStrIsEmpty
 * first, so blank input returns false or an empty string before any regex or substring runs.
 */
package com.rennorio.util;

import android.util.Log;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CheckStrUtils {
    /**
     * 检查对象是否为空
     *
     * @param object
     * @return true 为空  false 不为空
     */
    public static boolean checkStrIsEmpty(String object) {
        if (object == null || object.getClass() != String.class) {
            return true;
        }
        if (object.isEmpty()) {
            return true;
        }
        // Whitespace-only text such as "  " also counts as empty.
        if (object.trim().length() == 0) {
            return true;
        }
        if (object.length() == 0) {
            return true;
        }

        return false;
    }

    /**
     * 判断是否是有效的金额
     *
     * @param money
     * @return
     */
    public static boolean isAvailableMoney(String money) {
        if (checkStrIsEmpty(money)) {
            return false;
        }

        // One or more digits, then optionally a dot and one or two digits: "12" and "12.5" pass,
        // while "12.345", ".5" and "-1" fail.
        String standardMoney = "^[0-9]+(\\.[0-9]{1,2})?$";
        return Pattern.compile(standardMoney).matcher(money).matches();
    }

    /**
     * 只匹配两位小数，多解析就舍弃
     *
     * @param fl
     * @return
     */
    public static String matchFloat(Float fl) {

        // Multiplying by 100 and taking intValue drops everything past the second decimal instead
        // of rounding it.
        Integer a = new Float(fl * 100).intValue();
        float result = a / 100f;
        if (result == 0) {
            return "0";
        }
        // A whole value prints as "3.0", ends in 0, and is returned as "3".
        if (("" + result).endsWith("0")) {
            return "" + (int) result;
        } else {
            return "" + result;
        }


    }

    /**
     * 格式化联系电话
     */
    public static String displayPhone(String phoneNo) {
        if (checkStrIsEmpty(phoneNo)) {
            return "";
        }

        // Keeps the first three and last four characters, e.g. "13812345678" becomes
        // "138xxxx5678"; non-blank text shorter than four characters makes substring throw.
        return phoneNo.substring(0, 3) + "xxxx" + phoneNo.substring(phoneNo.length() - 4, phoneNo.length());
    }

    public static boolean passwordValid(String psw) {
        String standardPassword = "^[a-zA-Z0-9]+$";
        return Pattern.compile(standardPassword).matcher(psw).matches();
    }

    public static boolean isMobileNo(String phone) {
        // Eleven digits in all, the first being 1.
        Pattern p = Pattern.compile("^(1)\\d{10}$");
        Matcher m = p.matcher(phone);
        Log.d("查看结果", String.valueOf(m.matches()));
        return m.matches();
    }

    public static boolean isEmpty( Map map ) {
        return (null == map) || map.isEmpty();
    }

}
