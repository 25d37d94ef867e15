package util;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

/**
 * The arithmetic behind the operator and memory keys. Operands are the texts on screen, which may
 * hold apostrophe separators or "NaN"; results come back in the same form.
 */
public class Calculate {

	/**
	 * Computes lastValue sign value. For sign '%' with lastSign "+", "-", "*" or "/", value is a
	 * percentage of lastValue applied with that operator; with lastSign null or "%" it is the
	 * remainder.
	 */
	public static String getAnswer(char sign, String value, String lastValue,
			String lastSign) {
		double left = parse(lastValue), right = parse(value);
		if (sign == '%' && lastSign != null && !lastSign.equals("%")) {
			sign = lastSign.charAt(0);
			right = sign == '+' || sign == '-' ? left * right / 100
					: right / 100;
		}
		switch (sign) {
		case '+':
			return format(left + right);
		case '-':
			return format(left - right);
		case '*':
			return format(left * right);
		case '/':
			return format(left / right);
		default:
			return format(left % right);
		}
	}

	/** The memory after M+. */
	public static String addAns(String value, String mrc) {
		return format(parse(mrc) + parse(value));
	}

	/** The memory after M-. */
	public static String subAns(String value, String mrc) {
		return format(parse(mrc) - parse(value));
	}

	private static double parse(String text) {
		return Double.parseDouble(text.replaceAll("'", ""));
	}

	/**
	 * Groups the integer part in threes with apostrophes, keeps at most ten decimals without
	 * trailing zeros, and never uses an exponent. Anything not finite is "NaN".
	 */
	private static String format(double answer) {
		if (Double.isNaN(answer) || Double.isInfinite(answer)) {
			return "NaN";
		}
		return new DecimalFormat("#,##0.##########",
				new DecimalFormatSymbols(Locale.US)).format(answer)
				.replaceAll(",", "'");
	}
}
