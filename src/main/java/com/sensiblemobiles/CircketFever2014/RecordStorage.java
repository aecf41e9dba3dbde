package com.sensiblemobiles.CircketFever2014;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * Stores one string value in a record store named after its key.
 */
public class RecordStorage {
	// the stored value, or "" when nothing is stored under the key
	public static String read(String key)
	{
		try {
			RecordStore store = RecordStore.openRecordStore(key, false);
			try {
				return store.getNumRecords() > 0 ? new String(store.getRecord(1)) : "";
			} finally {
				store.closeRecordStore();
			}
		} catch (RecordStoreException e) {
			return "";
		}
	}

	public static void write(String key, String value)
	{
		try {
			RecordStore store = RecordStore.openRecordStore(key, true);
			byte[] data = value.getBytes();
			if (store.getNumRecords() == 0) {
				store.addRecord(data, 0, data.length);
			} else {
				store.setRecord(1, data, 0, data.length);
			}
			store.closeRecordStore();
		} catch (RecordStoreException e) {
			e.printStackTrace();
		}
	}
}
