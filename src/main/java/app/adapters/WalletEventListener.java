/*
 * Callback interface for text and tag selection, actions on a MoneyItem with its ItemAction, and
 * list changes that carry an action code.
 */
package app.adapters;

import java.util.List;

import app.data.model.MoneyItem;
import app.data.model.ItemAction;

public interface WalletEventListener {

    void onTextSelected(String str);

    void onTagSelected(String tag);

    void onItemAction(int action, MoneyItem item, ItemAction itemAction);

    void onListChanged(int action, List<String> variables);
}
