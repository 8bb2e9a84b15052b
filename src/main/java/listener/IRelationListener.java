package listener;

/**
 * The actions of a row of the follow, fans, visitor and blacklist lists, with the row's user and
 * position.
 */
public interface IRelationListener {

    void onFollow(long userId, int position);

    void onUnfollow(long userId, int position);

    void onRemoveFollow(long userId, int position);

    void onRemoveBlacklist(long userId, int position);
}
