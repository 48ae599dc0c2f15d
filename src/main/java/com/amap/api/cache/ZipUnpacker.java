/*
 * Extracts a zip archive into a folder in two passes. The first pass reads every entry to total
 * their declared sizes and collect file names, and the second copies entries while reporting
 * percentage progress. The archive path and output folder come from a Labeled's title and
 * subtitle, and a shared CancelSignal lets cancel stop both passes between reads. start runs the
 * job on the calling thread and reports through TaskCallback: onStart first, onCancel when
 * cancelled, onError with the collected names after a full run, and onFinish for missing paths,
 * rejected names or exceptions.
 */
package com.amap.api.cache;

import android.text.TextUtils;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.CRC32;
import java.util.zip.CheckedInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class ZipUnpacker {
	public static class CancelSignal {
		public boolean cancelled = false;
	}

	public interface ProgressListener {
		void onProgress(long progress);

		void onError();
	}

	private static class UnpackRequest {
		private String zipPath;
		private String entryNames;
		private String outputPath;
		private TaskCallback listener = null;
		private CancelSignal cancelSignal = new CancelSignal();

		public UnpackRequest(Labeled labeled, TaskCallback listener) {
			this.zipPath = labeled.getTitle();
			this.outputPath = labeled.getSubtitle();
			this.listener = listener;
		}

		public String getZipPath() {
			return zipPath;
		}

		public void setEntryNames(String names) {
			// Names of length 0 or 1 are ignored, so an archive with no file entries leaves
			// entryNames null.
			if (names.length() > 1) {
				entryNames = names;
			}
		}

		public String getEntryNames() {
			return entryNames;
		}

		public String getOutputPath() {
			return outputPath;
		}

		public TaskCallback getListener() {
			return listener;
		}

		public CancelSignal getCancelSignal() {
			return cancelSignal;
		}

		public void cancel() {
			cancelSignal.cancelled = true;
		}
	}

	private ZipUnpacker.UnpackRequest state;

	public ZipUnpacker(Labeled labeled, TaskCallback listener) {
		state = new ZipUnpacker.UnpackRequest(labeled, listener);
	}

	/**
	 * Returns the bytes written for this entry, while progress holds the bytes written by earlier
	 * entries. Cancellation stops copying at the next 1024-byte read and leaves a partial file.
	 */
	private static int copyEntry(File fileName, ZipInputStream input, long progress, long total, ProgressListener listener,
			CancelSignal signal) throws IOException {
		BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(fileName));
		try {
			byte[] data = new byte[1024];
			int count = 0, byteCount = 0;

			while ((count = input.read(data, 0, 1024)) != -1) {
				if (signal != null && signal.cancelled) {
					return byteCount;
				}

				bos.write(data, 0, count);
				byteCount += count;

				if (total > 0 && listener != null) {
					final long current = ((long) (byteCount) + progress);
					// This is the percent over the whole archive, e.g. 1000 bytes done before and
					// 500 now, with total 2000, gives (1500*100)/2000 = 75.
					final long update = (current * 100L) / total;

					if (signal != null && signal.cancelled)
						continue;

					listener.onProgress(update);
				}
			}

			return byteCount;
		} finally {
			bos.close();
		}
	}

	private static void unzipFile(ZipUnpacker.UnpackRequest request) {
		if (request == null)
			return;

		final TaskCallback callback = request.getListener();

		if (callback != null) {
			callback.onStart();
		}

		final String src = request.getZipPath();
		final String dest = request.getOutputPath();

		if (TextUtils.isEmpty(src) || TextUtils.isEmpty(dest)) {
			if (request.getCancelSignal().cancelled) {
				if (callback != null)
					callback.onCancel();
			} else {
				if (callback != null)
					callback.onFinish();
			}
			return;
		}

		File srcFile = new File(src);

		if (!srcFile.exists()) {
			if (request.getCancelSignal().cancelled) {
				if (callback != null)
					callback.onCancel();
			} else {
				if (callback != null)
					callback.onFinish();
			}
			return;
		}

		File entryFile = new File(dest);

		if (!entryFile.exists()) {
			entryFile.mkdirs();
		}

		// A one-element array lets the anonymous listener set the flag, so onError reports
		// onFinish only once and later callbacks stop after a failure.
		final boolean[] failed = new boolean[1];
		ProgressListener listener = new ProgressListener() {
			@Override
			public void onError() {
				if (failed[0])
					return;
				failed[0] = true;
				if (callback != null)
					callback.onFinish();
			}

			@Override
			public void onProgress(long progress) {
				try {
					if (callback != null)
						callback.onProgress(progress);
				} catch (Exception e) {

				}
			}
		};

		try {

			// check state
			if (request.getCancelSignal().cancelled) {
				if (callback != null)
					callback.onCancel();
				return;
			}
			// unzip
			extractArchive(srcFile, entryFile, listener, request);
			// A rejected entry name has already been reported through onFinish, so nothing more is
			// sent.
			if (failed[0])
				return;
			// check state
			if (request.getCancelSignal().cancelled) {
				if (callback != null)
					callback.onCancel();
			} else {
				if (callback != null)
					callback.onError(request.getEntryNames());
			}
			
			
		} catch (Throwable t) {
			if (failed[0])
				return;
			if (request.getCancelSignal().cancelled) {
				if (callback != null)
					callback.onCancel();
			} else {
				if (callback != null)
					callback.onFinish();
			}
		}
	}

	/**
	 * Creates missing ancestors from the top down by recursing before mkdir.
	 */
	private static void mkdirParents(File entryFile) {
		File parent = entryFile.getParentFile();
		if (!parent.exists()) {
			mkdirParents(parent);
			parent.mkdir();
		}
	}

	private static void extractArchive(File zipFile, File outFolder, ProgressListener listener, UnpackRequest request)
			throws IOException {
		// get entry names
		StringBuffer entryNames = new StringBuffer();
		CancelSignal signal = request.getCancelSignal();
		long total = 0;
		if (listener != null) {
			ZipInputStream zis = null;
			try {
				FileInputStream fin = new FileInputStream(zipFile);
				CheckedInputStream checksum = new CheckedInputStream(fin, new CRC32());
				zis = new ZipInputStream(checksum);

				while (true) {
					ZipEntry entry = zis.getNextEntry();
					if (entry == null) {
						break;
					}

					// Cancelling during counting closes the streams and stops, leaving total
					// partial; the second pass checks the signal again.
					if (signal != null && signal.cancelled) {
						zis.closeEntry();
						zis.close();
						checksum.close();
						fin.close();
						break;
					}

					if (!entry.isDirectory()) {
						if (isSafeEntryName(entry.getName())) {
							entryNames.append(entry.getName()).append(";");
						} else {
							listener.onError();
							break;
						}
					}
					// Directory entries are counted too, and the sum becomes the denominator for
					// progress.
					total += entry.getSize();
					zis.closeEntry();
				}

				request.setEntryNames(entryNames.toString());
				zis.close();
				checksum.close();
				fin.close();
			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				if (zis != null) {
					try {
						zis.close();
					} catch (IOException e) {
						e.printStackTrace();
					}
				}
			}
		}
		// extract
		FileInputStream fin = new FileInputStream(zipFile);
		// The archive is reopened because the counting pass consumed and closed the first stream.
		CheckedInputStream checksum = new CheckedInputStream(fin, new CRC32());
		ZipInputStream zis = new ZipInputStream(checksum);

		try {
			extractEntries(outFolder, zis, total, listener, signal);
		} finally {
			zis.close();
			checksum.close();
			fin.close();
		}
	}

	private static void extractEntries(File outFolder, ZipInputStream zis, long total, ProgressListener listener,
			CancelSignal signal) throws IOException {
		int progress = 0;

		while (true) {
			ZipEntry entry = zis.getNextEntry();
			if (entry == null) {
				break;
			}

			if (signal != null && signal.cancelled) {
				zis.closeEntry();
				break;
			}

			String entryFileName = outFolder.getPath() + File.separator + entry.getName();

			if (!isSafeEntryName(entry.getName())) {
				if (listener != null)
					listener.onError();
				break;
			}

			File entryFile = new File(entryFileName);
			mkdirParents(entryFile);

			if (entry.isDirectory()) {
				entryFile.mkdirs();
			} else {
				progress += copyEntry(entryFile, zis, progress, total, listener, signal);
			}

			zis.closeEntry();
		}
	}
	
	/**
	 * Rejects any name holding "..", a forward or back slash, or "%", so every extracted entry
	 * lands directly inside outFolder and nested paths are refused.
	 */
	private static boolean isSafeEntryName(String entryName) {
		return !entryName.contains("..") && !entryName.contains("/") && !entryName.contains("\\")
				&& !entryName.contains("%");
	}

	public void cancel() {
		if (state != null) {
			state.cancel();
		}
	}

	public void start() {
		if (state != null) {
			unzipFile(state);
		}
	}
}
