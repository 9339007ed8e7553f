/*
 * Tests the platform SDK's TapTap compliance calls, with arguments shaped the way the scripts send
 * them: a JSON object keyed "0", "1" and so on. verifyUnderAge starts compliance for the given
 * account, recordUnderAgePay submits the price, and checkPaymentLimit asks the service and answers
 * the scripts. The recording compliance class keeps each callback, and the tests call it to play
 * the service.
 */
package platform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.taptap.sdk.compilance.TapTapCompliance;
import com.taptap.sdk.compilance.bean.CheckPaymentResult;
import com.taptap.sdk.kit.internal.exception.TapTapException;

import java.util.Arrays;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Test;

public class ComplianceTest extends AppTest {

	@Test
	public void verifyUnderAgeStartsComplianceAndOnly500TellsScript() throws Exception {
		sdk.verifyUnderAge(new JSONObject("{\"0\":\"acc1\"}"));
		assertEquals("acc1", TapTapCompliance.userId);

		// Result code 1030 sends nothing to the scripts, while 500 sends onVerifyUnderAgeOk().
		TapTapCompliance.callback.onComplianceResult(1030, Collections.emptyMap());
		assertTrue(scripts().isEmpty());
		TapTapCompliance.callback.onComplianceResult(500, Collections.emptyMap());
		assertEquals("onVerifyUnderAgeOk()", lastScript());
	}

	@Test
	public void recordUnderAgePaySubmitsPrice() throws Exception {
		// Key "1" holds the price, so 600 is submitted as the amount.
		sdk.recordUnderAgePay(new JSONObject("{\"0\":\"gems\",\"1\":600}"));

		assertEquals(600, TapTapCompliance.submittedAmount);
	}

	@Test
	public void checkPaymentLimitAnswersEachOutcome() throws Exception {
		JSONObject order = new JSONObject("{\"0\":\"gems\",\"1\":600}");
		// The same order is checked before each answer, because the compliance class keeps only
		// the latest callback. Each outcome is answered with onUnderAgeCanPay(code, name, price):
		// allowed gives 0, refused gives -1, failure gives -2 and cancel gives -3.
		sdk.checkPaymentLimit(order);
		assertEquals(600, TapTapCompliance.checkedAmount);
		TapTapCompliance.checkCallback.onSuccess(new CheckPaymentResult(true));
		sdk.checkPaymentLimit(order);
		TapTapCompliance.checkCallback.onSuccess(new CheckPaymentResult(false));
		sdk.checkPaymentLimit(order);
		TapTapCompliance.checkCallback.onFail(new TapTapException("offline"));
		sdk.checkPaymentLimit(order);
		TapTapCompliance.checkCallback.onCancel();

		assertEquals(Arrays.asList("onUnderAgeCanPay(0,\"gems\",600)", "onUnderAgeCanPay(-1,\"gems\",600)",
				"onUnderAgeCanPay(-2,\"gems\",600)", "onUnderAgeCanPay(-3,\"gems\",600)"), scripts());
	}
}
