package org.fenlario.header.network.l2;

/**
 * Stand-in for the platform's L2 network hooks (the host program is not part of this plugin): the
 * platform calls them after it creates an L2 network and before it deletes one.
 */
public interface L2NetworkExtensionPoint {
    void afterCreateL2Network(L2NetworkInventory l2Network);

    void beforeDeleteL2Network(L2NetworkInventory l2Network);
}
