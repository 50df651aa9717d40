// Stand-in for BRVAH 2.x's MultiItemEntity (com.chad.library.adapter.base.entity), not served by
// the registry: an item that tells its row type.
package com.chad.library.adapter.base.entity;

public interface MultiItemEntity {
    int getItemType();
}
