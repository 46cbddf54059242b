/*
 * Checks three helpers on their own. Security.verifyPurchase is tested against a freshly generated
 * RSA key pair, and the Sunday, Saturday and other-day calendar decorators against chosen days.
 */
package kr.co.cysara.www.daily_schedule;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.util.Base64;

import com.prolificinteractive.materialcalendarview.CalendarDay;
import com.prolificinteractive.materialcalendarview.MaterialCalendarView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

/** The own classes that the first commit named but did not hold. */
@RunWith(RobolectricTestRunner.class)
public class OwnClassesTest {

    @Test
    public void purchaseSignatureMustMatchItsData() throws Exception {
        // A new key pair for each run. The data is signed with SHA1withRSA, and both the signature
        // and the public key are passed as Base64 text, the form verifyPurchase takes.
        KeyPair keys = KeyPairGenerator.getInstance("RSA").generateKeyPair();
        String data = "{\"productId\":\"remove_ads\"}";
        Signature signer = Signature.getInstance("SHA1withRSA");
        signer.initSign(keys.getPrivate());
        signer.update(data.getBytes("UTF-8"));
        String signature = Base64.encodeToString(signer.sign(), Base64.DEFAULT);
        String key = Base64.encodeToString(keys.getPublic().getEncoded(), Base64.DEFAULT);

        assertTrue(Security.verifyPurchase(key, data, signature));
        // Changing one field of the signed data, or giving an empty signature, must each fail
        // verification.
        assertFalse(Security.verifyPurchase(key, data.replace("remove_ads", "premium"), signature));
        assertFalse(Security.verifyPurchase(key, data, ""));
    }

    @Test
    public void decoratorsPickTheirDays() {
        // 2026-12-19 is a Saturday, 12-20 a Sunday; CalendarDay months count from 0
        CalendarDay saturday = CalendarDay.from(2026, 11, 19);
        CalendarDay sunday = CalendarDay.from(2026, 11, 20);
        assertTrue(new CalendarSundayDecorator().shouldDecorate(sunday));
        assertFalse(new CalendarSundayDecorator().shouldDecorate(saturday));
        assertTrue(new CalendarSaturdayDecorator().shouldDecorate(saturday));
        assertFalse(new CalendarSaturdayDecorator().shouldDecorate(sunday));

        MaterialCalendarView calendar = new MaterialCalendarView(RuntimeEnvironment.getApplication());
        // The other-day decorator reads the calendar view's current month. A day of that month is
        // not decorated, while days in the months just after and before it are.
        calendar.setCurrentDate(CalendarDay.from(2026, 11, 1));
        CalendarOtherDayDecorator other = new CalendarOtherDayDecorator(RuntimeEnvironment.getApplication(), calendar);
        assertFalse(other.shouldDecorate(sunday));
        assertTrue(other.shouldDecorate(CalendarDay.from(2027, 0, 2)));
        assertTrue(other.shouldDecorate(CalendarDay.from(2026, 10, 30)));
    }
}
