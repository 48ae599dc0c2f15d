/*
 * Tracks how long each record has stayed unchanged, keyed by a type-dependent pair of values.
 * do__6 checks one record against the map and stamps it with a first-seen time. do__8 rebuilds the
 * whole map from a list, at most once per minute, and carries timestamps forward. do__7 resets
 * both the map and the throttle time.
 */
package com.amap.api.do_.do_;

import java.util.ArrayList;
import java.util.HashMap;

public final class ja
{
	/**
	 * Holds the latest record for each packed key, and each stored record keeps its first-seen
	 * time in this__3.
	 */
	private HashMap<Long, jb> do__5 = new HashMap<Long, jb>();
	/**
	 * Time of the last do__8 rebuild; 0 means none yet, so the next rebuild is not throttled.
	 */
	private long if__4 = 0;
	
	// Packs two 16-bit values into one map key.
	private static long do__5(int type, int version)
	{
		// Each value keeps only its low 16 bits, so 0x10001 and 0x1 give the same key; the first
		// value lands in bits 32 to 47.
		return ((type & 0xFFFFL) << 32) | (version & 0xFFFFL);
	}
	
	// Returns the seconds since a record with the same key and version was first seen, or 0.
	public final long do__6(jb item)
	{
		if (item == null || !item.catch__2) {
			return 0;
		}

		HashMap<Long, jb> bag = this.do__5;
		long key = 0;
		int type;
		
		type = item.goto__3;
		// Types 1, 3 and 4 key on do__5()/if__4(), and type 2 keys on for__4()/int__4(); any other
		// type keeps key 0.
		switch (type)
		{
		case 0x01:
		case 0x03:
		case 0x04:
			key = do__5(item.do__5(), item.if__4());
			break;
		case 0x02:
			key = do__5(item.for__4(), item.int__4());
			break;
		}

		jb last = bag.get(key);
		
		if (last == null)
		{
			item.this__3 = jn.if__5();
			bag.put(key, item);
			return 0;
		}
		
		// A changed new__4() value restarts the clock from now.
		if (last.new__4() != item.new__4())
		{
			item.this__3 = jn.if__5();
			bag.put(key, item);
			return 0;
		}
		
		item.this__3 = last.this__3;
		bag.put(key, item);

		// Example: a record first seen at 10000 and checked at 25500 gives (25500 - 10000) / 1000
		// = 15.
		return (jn.if__5() - last.this__3) / 1000;
	}

	public final void do__7()
	{
		this.do__5.clear();
		this.if__4 = 0;
	}

	public final void do__8(ArrayList<? extends jb> items)
	{
		if (items != null)
		{
			long now = jn.if__5();
			
			// Rebuilt at most once a minute.
			if (this.if__4 > 0 && now - this.if__4 < 60 * 1000)
            {
                return;
            }

			HashMap<Long, jb> bag = this.do__5;
			jb last;
			jb item;
			int type, count, i;
			long key = 0;
			
			// Carry the first-seen time over from the previous records.
			for (i = 0, count = items.size(); i < count; i++)
			{
				item = items.get(i);
				if (!item.catch__2) continue;
				
				type = item.goto__3;
				switch (type)
				{
				case 0x01:
				case 0x03:
				case 0x04:
					key = do__5(item.for__4, item.int__4);
					break;
				case 0x02:
					key = do__5(item.case__3, item.char__3);
					break;
				}
				
				last = bag.get(key);
				if (last != null)
				{
					// A record with no match keeps its own this__3 unchanged.
					if (last.new__4() == item.new__4())
						item.this__3 = last.this__3;
					else
						item.this__3 = now;
				}
			}
			
			// Records missing from the new list are dropped here, and for duplicate keys only the
			// last record in the list is kept.
			bag.clear();

			for (i = 0, count = items.size(); i < count; i++)
			{
				item = items.get(i);
				if (!item.catch__2) continue;
				
				type = item.goto__3;
				switch (type)
				{
				case 0x01:
				case 0x03:
				case 0x04:
					key = do__5(item.do__5(), item.if__4());
					break;
				case 0x02:
					key = do__5(item.for__4(), item.int__4());
					break;
				}

				bag.put(key, item);
			}

			this.if__4 = now;
		}
	}
}
