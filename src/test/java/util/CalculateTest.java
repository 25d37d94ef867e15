/*
 * Checks Calculate's text arithmetic directly, with no Android runtime: the operators, percent and
 * remainder, apostrophe-grouped and negative operands, NaN for results that are not finite,
 * formatting, and the memory sums.
 */
package util;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class CalculateTest {

	@Test
	public void operators() {
		assertEquals("15", Calculate.getAnswer('+', "3", "12", null));
		assertEquals("9", Calculate.getAnswer('-', "3", "12", null));
		assertEquals("36", Calculate.getAnswer('*', "3", "12", null));
		assertEquals("2.5", Calculate.getAnswer('/', "4", "10", null));
	}

	@Test
	public void percentOfLeftOperandOrRemainder() {
		// 10 percent of 200 is 20, so the results are 220 and 180; with * and / the value becomes
		// 0.1, giving 20 and 2000.
		assertEquals("220", Calculate.getAnswer('%', "10", "200", "+"));
		assertEquals("180", Calculate.getAnswer('%', "10", "200", "-"));
		assertEquals("20", Calculate.getAnswer('%', "10", "200", "*"));
		assertEquals("2'000", Calculate.getAnswer('%', "10", "200", "/"));
		assertEquals("2", Calculate.getAnswer('%', "5", "17", null));
		assertEquals("2", Calculate.getAnswer('%', "5", "17", "%"));
	}

	@Test
	public void acceptsSeparatorsAndNegatives() {
		assertEquals("1'239", Calculate.getAnswer('+', "5", "1'234", null));
		assertEquals("-1'000'001", Calculate.getAnswer('-', "1'000'000", "-1", null));
	}

	@Test
	public void notFiniteIsNaN() {
		// 5 / 0 is infinite and 5 % 0 is NaN, and both come back as "NaN".
		assertEquals("NaN", Calculate.getAnswer('/', "0", "5", null));
		assertEquals("NaN", Calculate.getAnswer('%', "0", "5", null));
		assertEquals("NaN", Calculate.getAnswer('+', "1", "NaN", null));
		assertEquals("NaN", Calculate.addAns("NaN", "0"));
	}

	@Test
	public void formatsWithoutTrailingZerosOrExponent() {
		assertEquals("0.3", Calculate.getAnswer('+', "0.2", "0.1", null));
		// The division 1 / 3 is cut to ten decimals, and the product 10^18 is written out without
		// an exponent.
		assertEquals("0.3333333333", Calculate.getAnswer('/', "3", "1", null));
		assertEquals("1'000'000'000'000'000'000", Calculate.getAnswer('*', "1'000'000'000", "1'000'000'000", null));
	}

	@Test
	public void memoryAddAndSubtract() {
		assertEquals("12.5", Calculate.addAns("2.5", "10"));
		assertEquals("7.5", Calculate.subAns("2.5", "10"));
	}
}
