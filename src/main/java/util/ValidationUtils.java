/*
 * Each check first tests for null and then matches the whole string against a precompiled pattern;
 * for nicknames it counts characters instead. Every check returns false rather than throwing on
 * null.
 */
package util;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * Form checks of the account screens: a mainland mobile number (which is also the account name), a
 * 6-digit SMS code, a 6 to 16 character password of letters and digits, a nickname of 1 to 20
 * characters, an 18-character ID card number and a 12 to 20 digit bank card number.
 */
public class ValidationUtils {

    /**
     * This needs a 1 followed by ten more digits, 11 in all: 12345678901 passes, while a leading
     * +86 fails.
     */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern CODE = Pattern.compile("^\\d{6}$");
    /**
     * The lookaheads require at least one letter and one digit, and any printable ASCII character
     * except space may fill the rest, so abc123! passes and abcdef fails.
     */
    private static final Pattern PASSWORD = Pattern.compile("^(?=.*[A-Za-z])(?=.*\\d)[\\x21-\\x7e]{6,16}$");
    private static final Pattern ID_CARD = Pattern.compile("^\\d{17}[\\dXx]$");
    private static final Pattern BANK_CARD = Pattern.compile("^\\d{12,20}$");

    public static boolean isValidPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isValidAccount(String account) {
        return isValidPhone(account);
    }

    public static boolean isValidCode(String code) {
        return code != null && CODE.matcher(code).matches();
    }

    public static boolean isValidPassword(String password) {
        return password != null && PASSWORD.matcher(password).matches();
    }

    public static boolean isValidNickname(String nickname) {
        if (nickname == null) {
            return false;
        }
        String s = nickname.trim();
        // trim drops leading and trailing spaces and control characters, so all-space input fails.
        // codePointCount counts a surrogate pair, such as many emoji, as one character.
        return !TextUtils.isEmpty(s) && s.codePointCount(0, s.length()) <= 20;
    }

    public static boolean isValidIdCard(String idCard) {
        return idCard != null && ID_CARD.matcher(idCard).matches();
    }

    public static boolean isValidBankCard(String bankCard) {
        return bankCard != null && BANK_CARD.matcher(bankCard).matches();
    }
}
