/*
 * Builds and parses the flat XML chat messages. buildMessageXml writes a LocationBean2 with tags
 * chosen by its type, buildReplyXml writes a minimal reply, and both close with a MsgId from
 * ChatMessageHandler.generateId(). parseXmlToMap reads such a message back into a map keyed by tag
 * name.
 */
package com.cybedor.konka.util;

import android.text.TextUtils;

import com.cybedor.konka.bean.LocationBean2;
import com.cybedor.konka.interf.TApplication;

import java.io.StringReader;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public class MessageXml {

	/**
	 * 构建xml
	 */
	public static String buildMessageXml(LocationBean2 msg) {
		// msg.getMsgType() must not be null, since every branch below calls equals() on it.
		StringBuffer xml = new StringBuffer();
		xml.append("<xml>");
		xml.append("<ToUserName><![CDATA[" + msg.getToUserName() + "]]></ToUserName>");
		xml.append("<FromUserName><![CDATA[" + msg.getFromUserName() + "]]></FromUserName>");
		xml.append("<CreateTime>" + msg.getCreateTime() + "</CreateTime>");
		// reported_Location is sent as a LOCATION event whose coordinates come from
		// TApplication.getCurrentUser(), not from msg; other types are written through as their
		// own MsgType.
		if (msg.getMsgType().equals("reported_Location")) {
			xml.append("<MsgType><![CDATA[event]]></MsgType>");
			xml.append("<Event><![CDATA[LOCATION]]></Event>");
			xml.append("<Latitude>" + TApplication.getCurrentUser().getLatitude() + "</Latitude>");
			xml.append("<Longitude>" + TApplication.getCurrentUser().getLongitude() + "</Longitude>");
			xml.append("<Precision>119.385040</Precision>");
		} else {
			xml.append("<MsgType><![CDATA[" + msg.getMsgType() + "]]></MsgType>");
		}

		// At most one type block follows; unmatched types, reported_Location included, go straight
		// to MsgId.
		if (msg.getMsgType().equals("image")) {
			xml.append("<MediaId><![CDATA[" + msg.getMediaId() + "]]></MediaId>");
			xml.append("<PicUrl><![CDATA[" + msg.getPicUrl() + "]]></PicUrl>");
		} else if (msg.getMsgType().equals("voice")) {
			xml.append("<MediaId><![CDATA[" + msg.getMediaId() + "]]></MediaId>");
			xml.append("<Format><![CDATA[amr]]></Format>");
		} else if (msg.getMsgType().equals("video")) {
			xml.append("<MediaId><![CDATA[" + msg.getMediaId() + "]]></MediaId>");
			xml.append("<ThumbMediaId><![CDATA[" + msg.getThumbMediaId() + "]]></ThumbMediaId>");
		} else if (msg.getMsgType().equals("text")) {
			try {
				// Content is URL-encoded as UTF-8, so "a b" is sent as a+b; if encoding throws,
				// Content is left out.
				xml.append("<Content><![CDATA[" + URLEncoder.encode(msg.getContent(), "UTF-8") + "]]></Content>");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		} else if (msg.getMsgType().equals("location")) {
			xml.append("<Location_X>" + msg.getLongitude() + "</Location_X>");
			xml.append("<Location_Y>" + msg.getLatitude() + "</Location_Y>");
			xml.append("<Scale>17</Scale>");
			try {
				// The label is encoded the same way and is omitted on failure.
				xml.append("<Label><![CDATA[" + URLEncoder.encode(msg.getLabel(), "UTF-8") + "]]></Label>");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		} else if (msg.getMsgType().equals("event")) {
			xml.append("<Event><![CDATA[click]]></Event>");
			xml.append("<EventKey><![CDATA[" + msg.getEventKey() + "]]></EventKey>");
		}

		// The MsgId comes from ChatMessageHandler.generateId() at build time, not from the bean.
		xml.append("<MsgId>" + ChatMessageHandler.generateId() + "</MsgId>");

		xml.append("</xml>");
		CrashLogger.trace("devlog", "=====proMsgXml====" + xml.toString());
		return xml.toString();
	}

	/**
	 * 构建xml返回值
	 */
	public static String buildReplyXml(String fromUser, String toUser, String createTime, String msgType, String event) {
		StringBuffer xml = new StringBuffer();
		xml.append("<xml>");
		xml.append("<ToUserName><![CDATA[" + toUser + "]]></ToUserName>");
		xml.append("<FromUserName><![CDATA[" + fromUser + "]]></FromUserName>");
		xml.append("<CreateTime>" + createTime + "</CreateTime>");
		xml.append("<MsgType><![CDATA[" + msgType + "]]></MsgType>");
		// Event is written only when event is neither null nor empty.
		if(!TextUtils.isEmpty(event)){
			xml.append("<Event><![CDATA[" + event + "]]></Event>");	
		}
		xml.append("<MsgId>" + ChatMessageHandler.generateId() + "</MsgId>");
		xml.append("</xml>");
		return xml.toString();
	}

	/**
	 * 解析xml
	 */
	@SuppressWarnings({ "unchecked" })
	public static Map<String, Object> parseXmlToMap(String xml) {
		// Parse failures are caught and printed, so bad or null input yields an empty map, never
		// null.
		Map<String, Object> map = new HashMap<String, Object>();
		try {
			Document doc = null;
			SAXReader reader = new SAXReader();
			// 禁止解析外部实体
			try {
				// If the parser rejects a feature, the error is printed and reading continues with
				// its defaults.
				reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
				reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			} catch (SAXException e) {
				e.printStackTrace();
			}
			doc = reader.read(new StringReader(xml));
			Element rootElement = doc.getRootElement();
			List<Element> childElements = rootElement.elements();
			for (int i = 0; i < childElements.size(); i++) {
				Element element = childElements.get(i);
				Iterator<Element> iterator = element.elementIterator();
				// Articles becomes a list with one map per item, e.g.
				// <Articles><item><Title>a</Title></item></Articles> gives Articles ->
				// [{Title=a}].
				if (element.getName().equals("Articles")) {
					List<Map<String, String>> articlesList = new ArrayList<Map<String, String>>();
					articlesList = new ArrayList<Map<String, String>>();
					List<Element> ArticlesElement = element.elements();
					for (int j = 0; j < ArticlesElement.size(); j++) {
						List<Element> itemElement = ArticlesElement.get(j).elements();
						Map<String, String> articleMap = new HashMap<String, String>();
						for (int k = 0; k < itemElement.size(); k++) {
							Element child = itemElement.get(k);
							articleMap.put(child.getName(), child.getText());
						}
						articlesList.add(articleMap);
					}
					map.put(element.getName(), articlesList);
				} else {
					// Other nested elements are flattened: their children go into the top-level
					// map under their own names and the parent name is dropped, so repeated names
					// overwrite earlier ones.
					if (iterator.hasNext()) {
						List<Element> itemElement = element.elements();
						for (int l = 0; l < itemElement.size(); l++) {
							Element child = itemElement.get(l);
							map.put(child.getName(), child.getText());
						}
					} else {
						// A leaf maps to its text, e.g. <MsgType>text</MsgType> gives MsgType ->
						// text, with CDATA unwrapped.
						map.put(element.getName(), element.getText());
					}
				}
			}
		} catch (DocumentException e) {
			e.printStackTrace();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return map;
	}

}
