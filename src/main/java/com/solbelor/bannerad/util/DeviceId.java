/*
 * Returns a device identifier: the telephony device ID when it is non-empty, otherwise the
 * ro.serialno system property read by reflection.
 */
package com.solbelor.bannerad.util;

import android.content.Context;
import android.telephony.TelephonyManager;

public final class DeviceId {

	public static final String getDeviceSerial(Context context) {
		String deviceId = getTelephonyId(context);
		if (StringUtil.isEmpty(deviceId)) {
			// fall back to the hardware serial number
			try {
				// The class is reached by reflection, and "unknown" is passed as the default
				// argument of get.
				Class cls = Class.forName("android.os.SystemProperties");
				String serialno = (String) cls.getMethod("get",
						new Class[] { String.class, String.class }).invoke(
						cls,
						new Object[] { "ro.serialno",
								"unknown" });
				if (serialno != null)
					return serialno;
			} catch (Exception exception) {
				return deviceId;
			}
			try {
				deviceId = "";
				return deviceId;
			} catch (Exception exception) {
			}
		}
		return deviceId;
	}

	/**
	 * Never returns null: a null ID or any exception from the telephony lookup yields the empty
	 * string.
	 */
	private static String getTelephonyId(Context context) {
		String deviceId = "";
		try {
			deviceId = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
					.getDeviceId();
			if (deviceId == null)
				deviceId = "";
		} catch (Exception exception) {
		}
		return deviceId;
	}
}
