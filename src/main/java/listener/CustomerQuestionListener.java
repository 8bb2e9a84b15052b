package listener;

import com.syrabex.libservice.server.entity.CustomerQuestionItemEntity;

/**
 * A question of the customer service tapped in the chat.
 */
public interface CustomerQuestionListener {

    void onQuestionClick(CustomerQuestionItemEntity item);
}
