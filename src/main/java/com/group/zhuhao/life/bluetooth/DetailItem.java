package com.group.zhuhao.life.bluetooth;

import java.util.UUID;

/**
 * One entry of a device's GATT profile: a service (type 0) or one of its characteristics
 * (type 1). For a service, uuid and service are the same.
 */
public class DetailItem {

    public int type;
    public UUID uuid;
    public UUID service;

    public DetailItem(int type, UUID uuid, UUID service) {
        this.type = type;
        this.uuid = uuid;
        this.service = service;
    }
}
