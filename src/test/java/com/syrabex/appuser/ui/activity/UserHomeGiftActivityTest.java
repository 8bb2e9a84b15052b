package com.syrabex.appuser.ui.activity;

import static com.syrabex.appuser.UserDriver.MIA;
import static com.syrabex.appuser.UserDriver.layout;
import static com.syrabex.appuser.UserDriver.text;
import static com.syrabex.appuser.UserDriver.waitFor;
import static org.junit.Assert.assertEquals;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.syrabex.StartDriver;
import com.syrabex.appuser.R;
import com.syrabex.appuser.UserDriver;
import com.syrabex.libbase.widget.recyclerview.RefreshRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Gift wall: a user's received gifts, as the server keeps them, each with its count; a gift sent
 * to a user goes on her wall.
 */
@RunWith(RobolectricTestRunner.class)
public class UserHomeGiftActivityTest {

    @Test
    public void showsTheGiftsTheUserReceived() throws Exception {
        UserDriver.signInMia();
        RecyclerView list = openWall(MIA, 2);

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Rose", text(list.getChildAt(0), R.id.name));
        assertEquals("x12", text(list.getChildAt(0), R.id.tvCount));
    }

    @Test
    public void giftsSentToAUserGoOnHerWall() throws Exception {
        // Omar (1000 diamonds), on his phone, gives Lina a Crown (500) and two Hearts (50 each);
        // a second Crown is more than he has left and is refused
        String omar = StartDriver.login("5550002", "omar1234").get("token").getAsString();
        for (int giftId : new int[]{3, 2, 2, 3}) {
            JsonObject gift = new JsonObject();
            gift.addProperty("giftId", giftId);
            gift.addProperty("otherId", 10001);
            WalletTest.post("v1/user/gift/sendSingleGift", gift, omar);
        }
        UserDriver.signInMia();
        RecyclerView list = openWall(10001, 2);

        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("Crown", text(list.getChildAt(0), R.id.name));
        assertEquals("x1", text(list.getChildAt(0), R.id.tvCount));
        assertEquals("Heart", text(list.getChildAt(1), R.id.name));
        assertEquals("x2", text(list.getChildAt(1), R.id.tvCount));
    }

    /** The wall of a user, as the signed-in user opens it, once it lists that many gifts. */
    private static RecyclerView openWall(long userId, int gifts) throws Exception {
        FragmentActivity me = UserDriver.openMe();
        StartDriver.Arrival arrival = StartDriver.follow(me,
                () -> ARouter.getInstance().build("/user/giftList").withLong("userId", userId).navigation(me), 10_000);
        RecyclerView list = ((RefreshRecyclerView) arrival.screen.findViewById(R.id.giftListRecyclerView)).getRecyclerView();
        waitFor(() -> list.getAdapter().getItemCount() == gifts);
        layout(list);
        return list;
    }
}
