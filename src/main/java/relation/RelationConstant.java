package relation;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * The kinds of relation lists (the "type" the relation page opens with).
 */
public class RelationConstant {

    /** Users the user follows. */
    public static final int TYPE_FOLLOW = 1;
    /** The user's fans. */
    public static final int TYPE_FANS = 2;
    /** Blocked users. */
    public static final int TYPE_BLACKLIST = 4;
    /** Visitors of the user's page. */
    public static final int TYPE_VISITOR = 11;

    @IntDef({TYPE_FOLLOW, TYPE_FANS, TYPE_BLACKLIST, TYPE_VISITOR})
    @Retention(RetentionPolicy.SOURCE)
    public @interface RelationType {
    }
}
