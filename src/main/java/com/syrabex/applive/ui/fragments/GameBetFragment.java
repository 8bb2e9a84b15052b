/*
 * Builds the bet game dialog's content in code as two equal-height sections, rules and bet
 * history, each a title above a list. Once the view exists, both lists are requested from the
 * server with the source type set beforehand, and the fragment registers on the bus. A paid
 * recharge reloads only the history. Requests and the bus registration live only as long as the
 * view.
 */
package com.syrabex.applive.ui.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.syrabex.applive.R;
import com.syrabex.applive.server.api.LiveApiRepo;
import com.syrabex.applive.server.request.GameBetRequest;
import com.syrabex.applive.ui.adapter.GameBetHelpAdapter;
import com.syrabex.applive.ui.adapter.GameBetHistoryAdapter;
import com.dalrivel.rxbus.RxBus;
import com.dalrivel.rxbus.Subscribe;
import com.dalrivel.rxbus.ThreadMode;

import io.reactivex.disposables.CompositeDisposable;

/**
 * The content of the bet game dialog: the game's rules (what each bet pays) and the user's past
 * bets, both loaded from the server for the room type the game was opened from.
 */
public class GameBetFragment extends Fragment {

    /**
     * Holds the open requests; cleared in onDestroyView so no result reaches a gone view.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Must be set before the view is created, since both requests read it in onViewCreated.
     */
    private int sourceType;
    private GameBetHelpAdapter helpAdapter;
    private GameBetHistoryAdapter historyAdapter;

    public void setSourceType(int sourceType) {
        this.sourceType = sourceType;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(requireContext());
        root.setOrientation(LinearLayout.VERTICAL);
        helpAdapter = new GameBetHelpAdapter(requireContext());
        historyAdapter = new GameBetHistoryAdapter(requireContext());
        addSection(root, R.string.live_game_bet_rules, helpAdapter);
        addSection(root, R.string.live_game_bet_history, historyAdapter);
        return root;
    }

    private void addSection(LinearLayout root, int title, RecyclerView.Adapter<?> adapter) {
        TextView titleView = new TextView(requireContext());
        titleView.setText(title);
        root.addView(titleView);
        RecyclerView list = new RecyclerView(requireContext());
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        // Zero height with weight 1 lets the two sections split the height evenly.
        root.addView(list, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Rules load once; failures are only printed, leaving the list empty.
        disposables.add(LiveApiRepo.get().requestGameBetHelp(new GameBetRequest(sourceType))
                .subscribe(helpAdapter::setNewData, Throwable::printStackTrace));
        loadHistory();
        // Registered after the first loads start and unregistered in onDestroyView, so recharge
        // events only reload while the view exists.
        RxBus.get().register(this);
    }

    private void loadHistory() {
        disposables.add(LiveApiRepo.get().requestGameBetHistory(new GameBetRequest(sourceType))
                .subscribe(historyAdapter::setNewData, Throwable::printStackTrace));
    }

    /**
     * A recharge was paid: the user's bets are loaded again.
     */
    @Subscribe(mode = ThreadMode.MAIN, tag = "tagPaySuccessOfGoogle")
    public void onBusPaySuccessGoogle(Integer price) {
        loadHistory();
    }

    @Override
    public void onDestroyView() {
        RxBus.get().unregister(this);
        // clear, not dispose, so the same container still works if the view is created again.
        disposables.clear();
        super.onDestroyView();
    }
}
