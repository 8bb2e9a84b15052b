package guessnumber;

import androidx.fragment.app.FragmentActivity;

import com.alibaba.android.arouter.facade.template.IProvider;

import kotlin.jvm.functions.Function1;

/**
 * The guess-number game's floating window, served at "/guess_number/guess_number_float_view"
 * by the game module. sourceType is the room type (30 live, 7 party), type the way it was opened,
 * roomId the room; the filter, when given, may stop the opening.
 */
public interface GuessNumberFloatService extends IProvider {

    void show(FragmentActivity activity, int sourceType, int type, long roomId);

    void showFloat(FragmentActivity activity, int sourceType, int type, long roomId, Function1<Integer, Boolean> filter);

    void showFloatView(FragmentActivity activity, int sourceType, int type, long roomId, Function1<Integer, Boolean> filter);
}
