/*
 * Sends one signed, compressed request to a URL and prints what comes back. The parameters are
 * sorted by key and joined as key=value pairs, and an MD5 hex digest of that string is added to
 * the map as "sign". The whole map is then written as JSON, compressed, hex-encoded and sent in
 * the data query parameter. The reply is read in full, decompressed and printed as UTF-8 text.
 */
package com.lanlatra.matchmake.utils;

import com.lanlatra.matchmake.common.util.http.ZLibUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.lanlatra.matchmake.utils.encrypt.ByteFormatUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLConnection;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Map;
import java.util.TreeMap;

public class BaseControllerTest {
    public static void visit(String url, Map<String, Object> param ) throws Exception {
        // Sorting the keys keeps the signing string stable whatever the input map's order; for
        // example {b:2, a:1} becomes "a=1b=2", with no separator between pairs.
        Map<String, Object> sorted = new TreeMap<String, Object>(param);
        StringBuilder sb = new StringBuilder();
        for(Object key : sorted.keySet() ) {
            sb.append(key);
            sb.append("=");
            sb.append(sorted.get(key));
        }
        System.out.println("待加密的源参数串为:" + sb.toString());

        byte[] md5Key = null;
        try {
            MessageDigest instance = MessageDigest.getInstance("MD5");
            md5Key = (instance).digest(sb.toString().getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }

        StringBuilder md5 = new StringBuilder();
        for (int i = 0; i < md5Key.length; i++) {
            // Masking with 0xff turns the signed byte into 0..255, so byte -1 gives "ff" and byte
            // 10 gives "a", padded below to "0a"; the digest always comes out as 32 hex
            // characters.
            String temp = Integer.toHexString(md5Key[i] & 0xff);
            if (temp.length() == 1)
                md5.append(0);
            md5.append(temp);
        }

        // "sign" is put into the caller's own map after the digest is taken, so it is not part of
        // the signed string but is part of the JSON.
        param.put("sign", md5.toString());
        url += "?data=";
        Gson gson = new GsonBuilder()
                .enableComplexMapKeySerialization()
                .create();
        // The JSON bytes go through ZLibUtils.compress and then ByteFormatUtil.bytesToHexString,
        // and the result is appended right after "data=".
        url += ByteFormatUtil.bytesToHexString(ZLibUtils.compress(gson.toJson(param).getBytes("UTF-8")));

        System.out.println(url);

        URL pageUrl = new URL(url);
        URLConnection connection = pageUrl.openConnection();
        // For an http URL, enabling output makes the request a POST; the writer below sends an
        // empty body.
        connection.setDoOutput(true);
        connection.setDoInput(true);
        connection.connect();

        PrintWriter writer = new PrintWriter(connection.getOutputStream());// 发送请求参数
        writer.flush(); //flush输出流的缓冲
        writer.close();//关闭输出流

        InputStream reader = connection.getInputStream();
        int total = 0;
        // 等待响应数据可读
        while (total == 0) {
            // This spins until some bytes are available, and that count becomes the chunk size of
            // the read buffer.
            total = reader.available();
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[total];
        int n;
        // The loop reads until end of stream, so the first available() count only limits how much
        // each read takes.
        while ((n = reader.read(buffer)) != -1) {
            out.write(buffer, 0, n);
        }
        buffer = out.toByteArray();
        // The reply body is expected to be compressed in the same way as the request.
        buffer = ZLibUtils.decompress(buffer);
        String response = new String(buffer, "UTF-8");
        reader.close();
        System.out.println(response);

    }

}
