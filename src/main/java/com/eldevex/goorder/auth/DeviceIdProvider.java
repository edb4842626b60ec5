/*
 * Supplies two device identifiers. The terminal id is generated once and then persisted in the
 * SessionService. The device id is built from the manufacturer and model and cached in a field.
 */
package com.eldevex.goorder.auth;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.eldevex.common.utils.StringUtils;
import com.eldevex.goorder.domain.interfaces.services.AppIdentity;
import com.eldevex.goorder.domain.interfaces.services.SessionService;

import java.util.UUID;

public class DeviceIdProvider implements AppIdentity {
    private final SessionService accountStore;
    private final Context context;
    private String deviceId;

    public DeviceIdProvider(SessionService accountStore, Context context) {
        this.accountStore = accountStore;
        this.context = context;
    }

    @SuppressLint("MissingPermission")
    private String generateTerminalId() {
        // Each digit is one Build string's length modulo 10, so a BOARD of length 12 adds the
        // digit 2.
        String m_szDevIDShort = "35" + (Build.BOARD.length() % 10) + (Build.BRAND.length() % 10) + (Build.CPU_ABI.length() % 10) + (Build.DEVICE.length() % 10) + (Build.DISPLAY.length() % 10)
                + (Build.HOST.length() % 10) + (Build.ID.length() % 10) + (Build.MANUFACTURER.length() % 10) + (Build.MODEL.length() % 10) + (Build.PRODUCT.length() % 10) + (Build.TAGS.length() % 10)
                + (Build.TYPE.length() % 10) + (Build.USER.length() % 10); // 13 digits

        String androidId = getAndroidId();

        String bluetoothAddress = getBluetoothAddress();

        // The Android ID hash fills the most significant 64 bits; the least significant bits OR
        // the Bluetooth hash, shifted into the upper 32, with the digit string's hash widened to
        // long.
        return new UUID(androidId.hashCode(), ((long) bluetoothAddress.hashCode() << 32) | (long) m_szDevIDShort.hashCode()).toString();
    }

    private String getAndroidId() {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    @SuppressLint("MissingPermission")
    private String getBluetoothAddress() {
        String bluetoothAddress = "";
        var bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (bluetoothAdapter != null) {
            try {
                bluetoothAddress = bluetoothAdapter.getAddress();
            } catch (SecurityException e) { // API 31+ without BLUETOOTH_CONNECT
                bluetoothAddress = null;
            }
        }
        // A null address, whether returned by the adapter or set by the caught SecurityException,
        // becomes the fallback text; with no adapter at all the empty string is kept instead.
        if (bluetoothAddress == null) {
            bluetoothAddress = "Device doesn't support bluetooth";
        }
        return bluetoothAddress;
    }

    @Override
    public String getTerminalId() {
        String alias = accountStore.getTerminalId();
        // A stored id is reused on every call; only a null or empty one triggers generation, and
        // the result is saved so later calls read it back.
        if (alias == null || StringUtils.isEmpty(alias)) {
            alias = generateTerminalId();
            accountStore.setTerminalId(alias);
        }

        return alias;
    }

    @Override
    public String getDeviceId() {
        if (deviceId == null) {
            deviceId = Build.MANUFACTURER + " " + Build.MODEL;
        }
        return deviceId;
    }


}
