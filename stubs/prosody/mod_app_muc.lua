-- Openfire, the server the app was written for, offers room configuration fields prosody lacks;
-- the app (Smack 3.2.1, which refuses to answer a field the form doesn't have) answers them all
-- when it creates or edits a group. This module (on the muc component) adds them to the form.
-- The app also sends its own fields with the group's notice, portrait and place (c_group_*),
-- which Openfire kept with the room: they are kept here in the room's data, where the backend
-- stand-in reads them.
local extra_fields = {
	{ name = "muc#roomconfig_allowinvites", type = "boolean", value = true };
	{ name = "muc#roomconfig_enablelogging", type = "boolean", value = false };
	{ name = "x-muc#roomconfig_reservednick", type = "boolean", value = false };
	{ name = "x-muc#roomconfig_registration", type = "boolean", value = false };
	{ name = "muc#roomconfig_maxusers", type = "list-single", value = "40",
		options = { "10", "20", "30", "40", "50" } };
};
local group_fields = { "c_group_lon", "c_group_lat", "c_group_portrait", "c_group_notice" };

module:hook("muc-config-form", function(event)
	for _, field in ipairs(extra_fields) do
		table.insert(event.form, field);
	end
end, -100);

module:hook("muc-config-submitted", function(event)
	local form = event.stanza.tags[1]:get_child("x", "jabber:x:data");
	local data = event.room._data;
	for field in form:childtags("field") do
		for _, name in ipairs(group_fields) do
			if field.attr.var == name then
				data[name] = field:get_child_text("value") or "";
			end
		end
	end
end);

-- Openfire lists a new room's status 201 after 110; Smack 3.2.1 keeps only the last <status/> of a
-- presence, so the app sees the room as created only when 201 comes last. Openfire also marks the
-- history a room sends on joining with the legacy <x xmlns="jabber:x:delay"/>, which is what the
-- app looks for to tell old messages from new ones.
local st = require "util.stanza";
local room_mt = module:depends("muc").room_mt;
local route_stanza = room_mt.route_stanza;
function room_mt:route_stanza(stanza)
	local x = stanza.name == "presence" and stanza:get_child("x", "http://jabber.org/protocol/muc#user");
	if x and x:get_child_with_attr("status", nil, "code", "201") then
		x:maptags(function (tag)
			if tag.name == "status" and tag.attr.code == "201" then return nil; end
			return tag;
		end);
		x:add_direct_child(st.stanza("status", { code = "201" }));
	end
	local delay = stanza.name == "message" and stanza:get_child("delay", "urn:xmpp:delay");
	if delay and not stanza:get_child("x", "jabber:x:delay") then
		local stamp = delay.attr.stamp:gsub("-", ""):gsub("%.%d+", ""):gsub("Z$", "");
		stanza:add_direct_child(st.stanza("x", { xmlns = "jabber:x:delay", from = delay.attr.from, stamp = stamp }));
	end
	return route_stanza(self, stanza);
end
