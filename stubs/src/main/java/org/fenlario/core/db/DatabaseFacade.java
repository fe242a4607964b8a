package org.fenlario.core.db;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import org.fenlario.header.network.l2.L2VlanNetworkVO;

/**
 * Stand-in for the platform's database layer (the host program is not part of this plugin): the
 * L2 VLAN networks it holds, in memory, by uuid.
 */
public class DatabaseFacade {
    private final Map<String, Object> rows = new ConcurrentHashMap<>();

    public void persist(L2VlanNetworkVO vo) {
        rows.put(vo.getUuid(), vo);
    }

    public void removeByUuid(String uuid) {
        rows.remove(uuid);
    }

    public <T> T findByUuid(String uuid, Class<T> type) {
        Object row = rows.get(uuid);
        return type.isInstance(row) ? type.cast(row) : null;
    }
}
