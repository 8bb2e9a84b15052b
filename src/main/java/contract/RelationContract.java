package contract;

import mvp.BaseView2;

/**
 * The follow, fans, visitor and blacklist lists: whose list and which, and the rows the
 * presenter changed.
 */
public interface RelationContract {

    interface IView extends BaseView2 {

        String getTrackName();

        /**
         * Whose list it is; -1 for the user's own.
         */
        long getOtherId();

        /**
         * 1 follow, 2 fans, 11 visitors, 4 blacklist.
         */
        int getType();

        void onUnfollowSuccess(int position);

        void onFollowSuccess(int position);

        void onItemDeleted(int position);

        void onItemRemoved(int position);
    }
}
