-- Openfire, the server the app was written for, closes a session that a new log-in of the same
-- account replaces with a bare <conflict/> stream error, and the app (Smack 3.2.1 takes the last
-- element of a stream error as its condition) reads exactly that. Prosody adds a <text/>; this
-- module leaves it out.
module:hook("pre-session-close", function (event)
	local reason = event.reason;
	if type(reason) == "table" and reason.condition == "conflict" then
		event.reason = "conflict";
	end
end);
