/*
 * Unpacks and packs zip archives under the folder given by MainActivity.getFilePath(), with entry
 * names in the MS932 charset. extract reads the archive, skips entries nested deeper than one
 * folder, and hands each remaining entry to executeStream, which writes it relative to that base
 * folder. compress walks a folder through archiveDir, which recurses into subfolders and stores
 * each file except the output archive under its file name alone. I/O failures are logged instead
 * of thrown, so callers get no error result.
 */
package com.melnovio.gameapple;

import android.content.Context;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

/**
 * zip管理クラス
 */
public class ZipManager {
    private static final String TAG = "ZipManager";
    /**
     * Used for entry names both when reading and when writing archives.
     */
    private final Charset CHARSET = Charset.forName("MS932");
    // コンテキスト
    private Context ctx;

    /**
     * コンストラクタ
     */
    public ZipManager(Context context) {
        ctx = context;
    }

    /**
     * zip判定処理
     */
    public boolean isZip(String path) {
        // Compares the text after the last dot, so "a.tar.zip" gives "zip" and passes; with no dot
        // lastIndexOf gives -1 and the whole path is compared. Case-sensitive, so ".ZIP" fails.
        String ext = path.substring(path.lastIndexOf(".") + 1);
        return ext.equals("zip");
    }

    /**
     * extract通過処理
     */
    private void executeStream(ZipInputStream zipIn, ZipEntry entry) throws IOException {
        String filePath = MainActivity.getFilePath();
        File file = new File(filePath, entry.getName());

        // 展開先ディレクトリの外を指すエントリは無視
        if (!file.getCanonicalPath().startsWith(filePath)) {
            return;
        }

        // A directory entry only makes its folder. A file entry makes its parent folder first.
        if (entry.isDirectory()) {
            file.mkdirs();
            return;
        }
        file.getParentFile().mkdirs();

        // ZipEntry#getNameメソッドで展開後のファイル名を取得して出力用ファイルを作成
        try (FileOutputStream fileOut = new FileOutputStream(file);
             BufferedOutputStream out = new BufferedOutputStream(fileOut)) {
            // The loop reads only the current entry's data; read returns -1 at the end of that
            // entry, not of the archive.
            byte[] buffer = new byte[1024];
            int length;

            // ZipInputStream#readでバイト列が読み取れなくなるまで1024バイトずつ読み取り
            // ファイルに書き出し
            while ((length = zipIn.read(buffer)) != -1) {
                out.write(buffer, 0, length);
            }
        } catch (IOException e) {
            // A failed write is only logged, and extract carries on with the next entry.
            CustomLog.d(TAG, "IOE:" + e.toString());
        }
    }

    /**
     * zip解凍処理
     */
    public void extract(String path) {
        CustomLog.d(TAG, "extract():" + path);

        File file = new File(MainActivity.getFilePath() + path);
        // Folder named after the archive minus its extension, so "data.zip" gives "data"; path
        // needs a dot, since lastIndexOf gives -1 otherwise and substring throws.
        File outPath = new File(MainActivity.getFilePath() + path.substring(0, path.lastIndexOf(".")));
        if (!outPath.isDirectory()) {
            outPath.mkdir();
        }

        // 解凍処理
        try (FileInputStream fileIn = new FileInputStream(file);
             BufferedInputStream bufI = new BufferedInputStream(fileIn);
             ZipInputStream zipIn = new ZipInputStream(bufI, CHARSET)) {
            ZipEntry entry;
            while ((entry = zipIn.getNextEntry()) != null) {

                // ネスト処理
                if (2 < entry.getName().split("/").length) {
                    continue;
                }

                executeStream(zipIn, entry);
            }
        } catch (IOException e) {
            CustomLog.e(TAG, "IOE:" + e.toString());
        }
    }

    /**
     * zip圧縮処理
     */
    public void compress(String zipPath, String dirPath) {
        CustomLog.d(TAG, "compress():" + zipPath);

        // zipPath names the zip file written, and dirPath the directory archived. Nothing is
        // written when that directory is missing.
        File zipFile = new File(MainActivity.getFilePath() + zipPath);
        File dir = new File(MainActivity.getFilePath() + dirPath);
        if (!dir.isDirectory()) {
            return;
        }

        // 圧縮処理
        try (FileOutputStream fileOut = new FileOutputStream(zipFile);
            BufferedOutputStream out = new BufferedOutputStream(fileOut);
            ZipOutputStream zipOut = new ZipOutputStream(out, CHARSET)) {
            // zipFile is passed down so archiveDir can skip it when it lies inside dir.
            archiveDir(zipOut, zipFile, dir);
        } catch (IOException e) {
            CustomLog.e(TAG, "IOE:" + e.toString());
        }
    }

    /**
     * アーカイブ処理
     */
    public void archiveDir(ZipOutputStream zipOut, File zipFile, File inputDir) throws IOException {
        // zipFile is the archive being written. It is skipped so the zip never contains itself.
        File[] files = inputDir.listFiles();
        // Entries take only the file name, so folder structure is flattened; two files with the
        // same name make putNextEntry throw a ZipException, which compress catches and logs.
        for (File file : files) {
            // ディレクトリなら再帰処理
            if (file.isDirectory()) {
                archiveDir(zipOut, zipFile, file);
                continue;
            }

            // 除外判定
            if (file.getAbsoluteFile().equals(zipFile)) {
                continue;
            }

            // zip出力処理
            byte[] bytes = Files.readAllBytes(file.toPath());
            // No closeEntry call is needed; putNextEntry closes the previous entry, and closing
            // the stream finishes the last one.
            zipOut.putNextEntry(new ZipEntry(file.getName()));
            zipOut.write(bytes);
        }
    }
}
