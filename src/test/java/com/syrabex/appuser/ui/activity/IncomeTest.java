package com.syrabex.appuser.ui.activity;

import static com.syrabex.appuser.UserDriver.MIA;
import static com.syrabex.appuser.UserDriver.layout;
import static com.syrabex.appuser.UserDriver.text;
import static com.syrabex.appuser.UserDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.syrabex.StartDriver;
import com.syrabex.appuser.R;
import com.syrabex.appmessage.MessageDriver;
import com.syrabex.appuser.UserDriver;
import com.syrabex.libbase.widget.recyclerview.RefreshRecyclerView;
import com.syrabex.libservice.server.api.ServiceApiRepo;
import com.syrabex.libservice.server.result.CallWaitingBean;
import com.syrabex.libservice.server.request.CallWaitingIdRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * Income: Omar gives Mia a crown; she sees what it earned her, its day in the report, and
 * withdraws it to a bank account she adds, the server refusing more than she earned; a tap on
 * Withdraw before an account is chosen sends nothing. A host's report shows what Lina's paid
 * messages earned her and how long she waited for calls.
 */
@RunWith(RobolectricTestRunner.class)
public class IncomeTest {

    private FragmentActivity income;

    @Before
    public void omarGivesMiaACrown() throws Exception {
        JsonObject omar = StartDriver.login("5550002", "omar1234");
        JsonObject gift = new JsonObject();
        gift.addProperty("giftId", 3);
        gift.addProperty("count", 1);
        gift.addProperty("otherId", MIA);
        // Omar's login is never stored in the app; only his token is used, to send the gift.
        WalletTest.post("v1/user/gift/sendSingleGift", gift, omar.get("token").getAsString());
        UserDriver.signInMia();
        income = UserDriver.tapAndFollow(UserDriver.openMe(), R.id.itemIncome);
    }

    @Test
    public void incomeShowsWhatGiftsEarnedAndTheDaysReport() throws Exception {
        String total = "Income: " + gain() + " coins";
        // The expected text is built from the store's gainCoin. waitFor ends without failing, so
        // the assertEquals below is what reports a mismatch.
        waitFor(() -> total.equals(text(income.findViewById(android.R.id.content), R.id.tvTotal)));
        assertEquals(total, text(income.findViewById(android.R.id.content), R.id.tvTotal));
        assertTrue(text(income.findViewById(android.R.id.content), R.id.tvPoint).startsWith("From gifts: "));

        FragmentActivity report = UserDriver.tapAndFollow(income, R.id.tvReport);
        RecyclerView days = ((RefreshRecyclerView) report.findViewById(R.id.rvReport)).getRecyclerView();
        waitFor(() -> WalletTest.data(days) == 1);
        layout(days);
        long earned = 0;
        // Only positive coin values of Mia's "gain" records count; for example, records of 30, -10
        // and 20 sum to 50.
        for (JsonObject record : StartDriver.server().getStore().records(MIA, "gain")) {
            earned += Math.max(0, record.get("coin").getAsLong());
        }
        assertEquals(String.valueOf(earned), text(days.getChildAt(0), R.id.tvTotal));
    }

    @Test
    public void aHostsReportShowsHerMessageIncomeAndWaitingTime() throws Exception {
        // Lina writes Omar five messages: the two past her three free ones are paid
        StartDriver.server().getStore().user(MessageDriver.LINA).addProperty("rechargeCoin", 1000);
        // Lina sends over her own connection, outside the app, and is disconnected once all five
        // messages are sent.
        MessageDriver.OtherUser lina = MessageDriver.OtherUser.connect(MessageDriver.LINA);
        for (int i = 1; i <= 5; i++) {
            lina.send(MessageDriver.OMAR, 1, "Hello " + i, MessageDriver.profile(MessageDriver.LINA, "Lina"));
        }
        lina.disconnect();
        // Omar waits for calls for 20 minutes
        MessageDriver.signInOmar();
        JsonObject omar = StartDriver.server().getStore().user(MessageDriver.OMAR);
        // A one-element array holds the bean, because the subscribe lambda can capture only
        // effectively final locals.
        CallWaitingBean[] waiting = new CallWaitingBean[1];
        ServiceApiRepo.get().startCallWaiting().subscribe(bean -> waiting[0] = bean, Throwable::printStackTrace);
        waitFor(() -> waiting[0] != null);
        // Moving the stored start back 20 × 60,000 = 1,200,000 ms before the stop makes the wait
        // last twenty minutes, which the report shows as "20 min".
        omar.addProperty("waitingStartTime", System.currentTimeMillis() - 20 * 60_000);
        ServiceApiRepo.get().stopCallWaiting(CallWaitingIdRequest.createNormal(waiting[0].getDetailId()))
                .subscribe(bean -> { }, Throwable::printStackTrace);
        // The stop runs asynchronously, so the report is opened only once the store holds a
        // "waitings" entry.
        waitFor(() -> omar.has("waitings"));

        FragmentActivity report = UserDriver.tapAndFollow(UserDriver.tapAndFollow(UserDriver.openMe(), R.id.itemIncome), R.id.tvReport);
        RecyclerView days = ((RefreshRecyclerView) report.findViewById(R.id.rvReport)).getRecyclerView();
        waitFor(() -> WalletTest.data(days) == 1);
        layout(days);
        // the config's price 10, of which Omar earns 50%, for each paid message
        assertEquals("10", text(days.getChildAt(0), R.id.tvSingleMsgTotalBonusValue));
        assertEquals("20 min", text(days.getChildAt(0), R.id.tvReceivingTime));
    }

    @Test
    public void withdrawalAboveTheEarningsIsRefusedAndOneWithinIsPaid() throws Exception {
        FragmentActivity cash = UserDriver.tapAndFollow(income, R.id.tvWithdraw);
        FragmentActivity accounts = UserDriver.tapAndFollow(cash, R.id.tvAccount);
        RecyclerView methods = accounts.findViewById(R.id.rvMethod);
        waitFor(() -> WalletTest.data(methods) == 2);
        layout(methods);
        methods.getChildAt(0).performClick();
        FragmentActivity banks = UserDriver.tapAndFollow(accounts, R.id.tvBank);
        RecyclerView bankList = banks.findViewById(R.id.bankCodeRecyclerView);
        layout(bankList);
        bankList.getChildAt(0).performClick();
        // The bank page's result is handed back to the accounts page here, which then shows the
        // bank code "CB01".
        answer(accounts, banks);
        assertEquals("CB01", text(accounts.findViewById(android.R.id.content), R.id.tvBank));
        ((EditText) accounts.findViewById(R.id.etCardNum)).setText("12345678");
        accounts.findViewById(R.id.tvAdd).performClick();
        RecyclerView rows = accounts.findViewById(R.id.rvAccount);
        // The account list is expected to grow to three rows, with the new card first.
        waitFor(() -> WalletTest.data(rows) == 3);
        layout(rows);
        assertEquals("12345678", text(rows.getChildAt(0), R.id.tvNumber));
        rows.getChildAt(0).performClick();
        layout(rows);
        rows.getChildAt(2).findViewById(R.id.tvConfirm).performClick();
        // Confirming closes the accounts page. Its result then goes back to the withdraw page,
        // which names the chosen card.
        waitFor(accounts::isFinishing);
        answer(cash, accounts);
        waitFor(() -> "Bank card 12345678".equals(text(cash.findViewById(android.R.id.content), R.id.tvAccount)));

        long gain = gain();
        // Amounts are typed in whole hundreds of coins. With a gain of 250, max is 2; typing 3
        // shows "50 coins short", since 100 − 250 % 100 = 50.
        long max = gain / 100;
        type(cash, max + 1);
        waitFor(() -> cash.findViewById(R.id.tvDifference).getVisibility() == View.VISIBLE);
        assertEquals((100 - gain % 100) + " coins short", text(cash.findViewById(android.R.id.content), R.id.tvDifference));
        submit(cash, () -> ShadowToast.getLatestToast() != null);
        assertEquals("Your income is not enough for this withdrawal", toastText());
        // The refused request must leave gainCoin as it was.
        assertEquals(gain, gain());

        type(cash, max);
        // The fee is 2% plus 1.5, rounded to cents. For max 2, 0.04 + 1.5 gives "Fee: $1.54".
        assertEquals("Fee: $" + (Math.round((0.02 * max + 1.5) * 100) / 100.0), text(cash.findViewById(android.R.id.content), R.id.tvFee));
        // Withdrawing max hundreds leaves only the remainder, so a gain of 250 becomes 50.
        submit(cash, () -> gain() == gain % 100);
        assertEquals(gain % 100, gain());
        waitFor(() -> "Withdrawal sent".equals(toastText()));
        assertEquals("Withdrawal sent", toastText());
    }

    @Test
    public void withdrawBeforeAnAccountIsChosenSendsNothing() throws Exception {
        // Mia's stored oftenAccountId is removed before the withdraw page opens, so no account
        // comes preset.
        StartDriver.server().getStore().user(MIA).remove("oftenAccountId");
        FragmentActivity cash = UserDriver.tapAndFollow(income, R.id.tvWithdraw);
        long gain = gain();
        type(cash, 1);
        cash.findViewById(R.id.tvSubmit).performClick();
        UserDriver.idle();

        // A submit with no account chosen must neither close the page nor change gainCoin.
        assertFalse(cash.isFinishing());
        assertEquals(gain, gain());
    }

    /** The text the last toast showed (the app's toasts show it in a view of their own). */
    private static String toastText() {
        android.widget.Toast toast = ShadowToast.getLatestToast();
        // When the shadow holds no text for the latest toast, the text is taken from the toast's
        // view instead. The result is null when there is no toast at all.
        if (toast == null || ShadowToast.getTextOfLatestToast() != null) {
            return ShadowToast.getTextOfLatestToast();
        }
        return textIn(toast.getView());
    }

    private static String textIn(View view) {
        // Empty TextViews are passed over, unlike in UserDriver's firstText, so an empty label
        // ahead of the message is not returned.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                String text = textIn(((android.view.ViewGroup) view).getChildAt(i));
                if (text != null) {
                    return text;
                }
            }
        }
        return null;
    }

    private static void type(FragmentActivity cash, long amount) {
        ((EditText) cash.findViewById(R.id.etAmount)).setText(String.valueOf(amount));
        // Idling runs what the text change posted, so the fee line read right after type is
        // already up to date.
        UserDriver.idle();
    }

    private static void submit(FragmentActivity cash, BooleanSupplier done) throws InterruptedException {
        // Clearing toasts first stops an earlier toast from meeting a condition such as the one
        // the refused submit waits on.
        ShadowToast.reset();
        cash.findViewById(R.id.tvSubmit).performClick();
        waitFor(done);
    }

    /** Hands the result a page finished with to the page that opened it. */
    private static void answer(Activity opener, Activity page) {
        // receiveResult hands the opener the page's result code and intent as the answer to the
        // intent that started the page. Idling then runs what that answer posts.
        shadowOf(opener).receiveResult(page.getIntent(), shadowOf(page).getResultCode(), shadowOf(page).getResultIntent());
        UserDriver.idle();
    }

    private static long gain() {
        try {
            JsonObject mia = StartDriver.server().getStore().user(MIA);
            // A missing gainCoin counts as 0. The store's IOException is rethrown unchecked so
            // that gain can be called inside waitFor's lambdas.
            return mia.has("gainCoin") ? mia.get("gainCoin").getAsLong() : 0L;
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
