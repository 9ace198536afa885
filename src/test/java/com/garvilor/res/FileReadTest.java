/*
 * Checks FileRead's byte reading after a MainActivity launch: named assets loaded through LoadAB
 * after Init, listed bundles read through ReadAssetsBundle, and the mergeArray and readBytes
 * helpers.
 */
package com.garvilor.res;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.dalviren.fleet.yl.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

@RunWith(RobolectricTestRunner.class)
public class FileReadTest {
	@Test
	public void loadABReadsTheLtjdAsset() {
		Robolectric.setupActivity(MainActivity.class);
		FileRead.Init();
		assertEquals("ui bundle", new String(FileRead.LoadAB("ui"), StandardCharsets.UTF_8));
		// A missing name gives an empty array rather than null, unlike ReadAssetsBundle, which
		// returns null for a name it does not list.
		assertEquals(0, FileRead.LoadAB("missing").length);
	}

	@Test
	public void readAssetsBundleReadsOnlyListedFiles() {
		Robolectric.setupActivity(MainActivity.class);
		assertEquals("hero bundle", new String(FileRead.ReadAssetsBundle("hero"), StandardCharsets.UTF_8));
		assertNull(FileRead.ReadAssetsBundle("villain"));
	}

	@Test
	public void mergeArrayJoinsInOrder() {
		// The argument order is kept, and the empty array adds nothing.
		assertArrayEquals(new byte[] {1, 2, 3, 4}, FileRead.mergeArray(new byte[] {1}, new byte[0], new byte[] {2, 3}, new byte[] {4}));
	}

	@Test
	public void readBytesReadsPastOneChunk() throws Exception {
		byte[] data = new byte[3000];
		for (int i = 0; i < data.length; i++) {
			// The cast wraps past 127, so the byte values repeat every 256.
			data[i] = (byte) i;
		}
		// Because available() returns 0, readBytes cannot size its buffer from it; the 3000 bytes
		// must all come back, so it has to keep reading until the end of the stream.
		assertArrayEquals(data, FileRead.readBytes(new ByteArrayInputStream(data) {
			@Override
			public synchronized int available() {
				return 0;
			}
		}));
	}
}
