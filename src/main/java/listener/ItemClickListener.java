package listener;

import com.syrabex.applive.component.live.party.PartyGiftComboView;

/**
 * Told when a running gift combo in the party room is tapped.
 */
public interface ItemClickListener {
    void onItemClick(PartyGiftComboView view);
}
