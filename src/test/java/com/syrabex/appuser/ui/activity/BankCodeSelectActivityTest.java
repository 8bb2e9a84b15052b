/*
 * Opens the bank-code page through its route with two banks passed in as a parcelable, types a
 * search and taps the one row that is left. The test then reads the result the page set on itself
 * from Robolectric's shadow of the activity. It expects result code 100 and the chosen bank's code
 * under "bankCode", so no opener is needed to receive it.
 */
package com.syrabex.appuser.ui.activity;

import static com.syrabex.appuser.UserDriver.layout;
import static com.syrabex.appuser.UserDriver.text;
import static com.syrabex.appuser.UserDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.widget.EditText;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syrabex.StartDriver;
import com.syrabex.appuser.R;
import com.syrabex.appuser.UserDriver;
import com.syrabex.libservice.server.entity.WithdrawBankInfo;
import com.syrabex.libservice.server.entity.WithdrawBankInfoAndRate;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.util.Arrays;

/**
 * Withdraw bank code: the user searches the banks by name and picks one; the page answers its
 * code to the withdraw screen.
 */
@RunWith(RobolectricTestRunner.class)
public class BankCodeSelectActivityTest {

    @Test
    public void searchedBankIsAnsweredByItsCode() throws Exception {
        UserDriver.signInMia();
        FragmentActivity me = UserDriver.openMe();
        WithdrawBankInfoAndRate banks = new WithdrawBankInfoAndRate();
        banks.setBankCodeVos(Arrays.asList(bank("CB01", "Central Bank"), bank("NB02", "North Bank")));
        StartDriver.Arrival arrival = StartDriver.follow(me, () -> ARouter.getInstance().build("/user/activity/bankCodeSelect")
                .withParcelable("withdrawBankInfoAndRate", banks).navigation(me), 10_000);
        RecyclerView list = arrival.screen.findViewById(R.id.bankCodeRecyclerView);
        // Without a layout pass the RecyclerView has no child views, so getChildAt below would
        // find no rows; the list is measured at 720 by 1280.
        layout(list);
        assertEquals(2, list.getAdapter().getItemCount());

        ((EditText) arrival.screen.findViewById(R.id.etSearch)).setText("nor");
        // Typing "nor" must leave only "North Bank", so the filter is expected to ignore case.
        // waitFor returns without failing after ten seconds, so a filter that never narrows shows
        // up as the wrong name below.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        layout(list);
        assertEquals("North Bank", text(list.getChildAt(0), R.id.tvBankName));
        list.getChildAt(0).performClick();

        ShadowActivity page = shadowOf(arrival.screen);
        assertEquals(100, page.getResultCode());
        assertEquals("NB02", page.getResultIntent().getStringExtra("bankCode"));
    }

    /**
     * Builds a bank entry with only its code and name set, which is all the list and the search
     * read in this test.
     */
    private static WithdrawBankInfo bank(String code, String name) {
        WithdrawBankInfo bank = new WithdrawBankInfo();
        bank.setBankCode(code);
        bank.setBankName(name);
        return bank;
    }
}
