/*
 * Drives the wallet screens through UserDriver and StartDriver against the server whose URL
 * StartDriver gives, and checks what the screens show against what that server holds. The
 * statement test first records a gift charge with post, then opens the wallet, follows "Details"
 * and reads the statement rows through data. It narrows the rows with choose, which opens a filter
 * dialog, clicks one row and confirms. The USDT test follows the wallet's first banner and creates
 * an order. It then checks the orders list and that the stored rechargeCoin has not moved. Each
 * test signs in first, since post and the screens both need the signed-in user's token.
 */
package com.syrabex.appuser.ui.activity;

import static com.syrabex.appuser.UserDriver.layout;
import static com.syrabex.appuser.UserDriver.text;
import static com.syrabex.appuser.UserDriver.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.syrabex.StartDriver;
import com.syrabex.appuser.R;
import com.syrabex.appuser.UserDriver;
import com.syrabex.libbase.widget.recyclerview.RefreshRecyclerView;
import com.syrabex.libservice.utils.UserUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;

/**
 * The wallet's pages: Mia's coin statement lists what the server charged and credited her, and
 * its filters narrow it; a USDT recharge makes an order that stays unpaid.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {

    @Test
    public void statementListsWhatTheServerRecordedAndFilters() throws Exception {
        // Sign-in has to come before post, which takes its token from UserUtil.getUser().
        UserDriver.signInMia();
        JsonObject gift = new JsonObject();
        gift.addProperty("giftId", 2);
        gift.addProperty("count", 1);
        gift.addProperty("otherId", 10001);
        // Sends one of gift 2 to user 10001 so the server records a charge; it later appears as
        // the statement's first row with -50 and the receiver's nickname.
        post("v1/user/gift/sendSingleGift", gift, UserUtil.getUser().getToken());

        FragmentActivity wallet = UserDriver.tapAndFollow(UserDriver.openMe(), R.id.itemWallet);
        View details = UserDriver.findText(wallet.findViewById(android.R.id.content), "Details");
        // follow runs the click and waits up to 10_000 ms for the next screen, which it hands back
        // in Arrival.screen.
        StartDriver.Arrival arrival = StartDriver.follow(wallet, details::performClick, 10_000);
        FragmentActivity statement = (FragmentActivity) arrival.screen;
        RecyclerView list = ((RefreshRecyclerView) statement.findViewById(R.id.rvDetail)).getRecyclerView();
        // The rows load asynchronously, so waiting for exactly 2 items (the gift charge and a
        // recharge credit) before layout keeps getChildAt from returning null.
        waitFor(() -> data(list) == 2);
        layout(list);

        assertEquals("Gift", text(list.getChildAt(0), R.id.tvContent));
        assertEquals("-50", text(list.getChildAt(0), R.id.tvCost));
        assertEquals("Lina", text(list.getChildAt(0), R.id.tvNickName));
        assertEquals("Recharge", text(list.getChildAt(1), R.id.tvContent));
        assertEquals("+1000", text(list.getChildAt(1), R.id.tvCost));

        // Row 1 of the type filter leaves a single entry, and row 1 of the month filter below
        // leaves none.
        choose(statement, R.id.tvType, com.syrabex.libservice.R.id.recycler, 1);
        waitFor(() -> data(list) == 1);
        assertEquals(1, data(list));

        choose(statement, R.id.tvMonth, com.syrabex.libservice.R.id.yearRecycler, 1);
        waitFor(() -> data(list) == 0);
        assertEquals(0, data(list));
        // The list is laid out again so that the empty-date message is a laid-out view that
        // findText can reach.
        layout(list);
        assertNotNull(UserDriver.findText(list, statement.getString(R.string.error_server_request_date_empty)));
    }

    @Test
    public void usdtRechargeMakesAnOrderThatStaysUnpaid() throws Exception {
        UserDriver.signInMia();
        // The balance is read before ordering so the last assertion can compare against the
        // starting value.
        long coins = StartDriver.server().getStore().user(UserDriver.MIA).get("rechargeCoin").getAsLong();
        FragmentActivity wallet = UserDriver.tapAndFollow(UserDriver.openMe(), R.id.itemWallet);
        android.view.ViewGroup banners = (android.view.ViewGroup) ((android.view.ViewGroup) wallet.findViewById(R.id.bannerView)).getChildAt(0);
        // The banner view's first child holds the slides; a click only does something once both
        // slides exist and the first has a listener.
        waitFor(() -> banners.getChildCount() == 2 && banners.getChildAt(0).hasOnClickListeners());
        StartDriver.Arrival arrival = StartDriver.follow(wallet, banners.getChildAt(0)::performClick, 10_000);
        assertEquals("/user/rechargeUSDT", arrival.route);
        FragmentActivity usdt = (FragmentActivity) arrival.screen;

        usdt.findViewById(R.id.tvCreate).performClick();
        View root = usdt.findViewById(android.R.id.content);
        // Order creation is asynchronous; a number ending in "waiting for the payment" shows that
        // the order exists and is unpaid.
        waitFor(() -> text(root, R.id.tvOrderNo).endsWith("waiting for the payment"));
        assertTrue(text(root, R.id.tvAddress).startsWith("Pay USDT to: T"));

        FragmentActivity orders = UserDriver.tapAndFollow(usdt, R.id.tvOrders);
        RecyclerView list = ((RefreshRecyclerView) orders.findViewById(R.id.rvRecycleView)).getRecyclerView();
        // Three orders are expected; the new USDT order is first and shows +0 because nothing was
        // paid.
        waitFor(() -> data(list) == 3);
        layout(list);
        assertEquals("USDT", text(list.getChildAt(0), R.id.tvCoinType));
        assertEquals("+0", text(list.getChildAt(0), R.id.tvCost));
        // The stored coin balance is unchanged, so an unpaid order credits nothing.
        assertEquals(coins, StartDriver.server().getStore().user(UserDriver.MIA).get("rechargeCoin").getAsLong());
    }

    /** Opens a filter, picks its row at position and confirms. */
    static void choose(FragmentActivity screen, int filterId, int listId, int position) {
        // idle runs the click's queued work so that the filter dialog is already showing when
        // getLatestDialog picks the most recent one.
        screen.findViewById(filterId).performClick();
        UserDriver.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView rows = dialog.findViewById(listId);
        // The rows must be laid out before getChildAt(position) returns a view; position counts
        // laid-out children, not adapter items.
        layout(rows);
        rows.getChildAt(position).performClick();
        dialog.findViewById(com.syrabex.libservice.R.id.tvConfirm).performClick();
        // The second idle lets the reload started by confirming run before the caller waits on the
        // list.
        UserDriver.idle();
    }

    /**
     * Returns -1 while no adapter is attached, so a wait for 0 cannot pass before the list is
     * bound; otherwise it counts the adapter's data, not the visible children.
     */
    static int data(RecyclerView list) {
        return list.getAdapter() == null ? -1 : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size();
    }

    /** Sends a request to the server stand-in as the user of the token (what another screen sends). */
    public static JsonObject post(String path, JsonObject params, String token) throws IOException {
        // The token goes inside the caller's JSON object, which is changed in place; the whole
        // JSON is then URL-encoded into the single params query value.
        params.addProperty("token", token);
        URL url = new URL(StartDriver.server().getUrl() + path + "?params="
                + URLEncoder.encode(params.toString(), StandardCharsets.UTF_8));
        HttpURLConnection c = (HttpURLConnection) url.openConnection();
        c.setRequestMethod("POST");
        // getInputStream throws an IOException on an HTTP error status, so a refused request fails
        // the test instead of returning a body; on success the whole UTF-8 body is parsed as a
        // JSON object.
        try (InputStream in = c.getInputStream()) {
            return JsonParser.parseString(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
    }
}
