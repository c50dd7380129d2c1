/*
 * Keeps one byte array per mode in the record store "game<mode>". load and hasGame treat an empty
 * or missing store, or any store error, as no save.
 */
package unnamed;

import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

// the saved match of each mode, one record store a mode
public class SaveData
{
	public boolean hasGame(int mode)
	{
		return load(mode) != null;
	}

	public byte [] load(int mode)
	{
		try
		{
			RecordStore store = RecordStore.openRecordStore("game" + mode, false);
			// Record ids start at 1 and save adds only one record, so record 1 holds the save.
			byte [] data = (store.getNumRecords() > 0 ? store.getRecord(1) : null);
			store.closeRecordStore();
			return data;
		}
		catch (RecordStoreException e)
		{
			return null;
		}
	}

	public void save(int mode, byte [] data)
	{
		try
		{
			RecordStore store = RecordStore.openRecordStore("game" + mode, true);
			// The first save adds record 1; later saves overwrite it.
			if (store.getNumRecords() == 0)
				store.addRecord(data, 0, data.length);
			else
				store.setRecord(1, data, 0, data.length);
			store.closeRecordStore();
		}
		catch (RecordStoreException e)
		{
			System.out.println(e.toString());
		}
	}
}
