/*
 * Declares an empty public class with no fields or methods.
 */
package kr.co.cysara.www.daily_schedule;

public class AdManager_bak_20220318 {
}
