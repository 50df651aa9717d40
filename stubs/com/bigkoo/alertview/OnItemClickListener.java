// Stand-in for AlertView's OnItemClickListener (com.bigkoo.alertview), not served by the registry.
package com.bigkoo.alertview;

public interface OnItemClickListener {
    /** position: index among the destructive then the other items; -1 for cancel. */
    void onItemClick(Object o, int position);
}
