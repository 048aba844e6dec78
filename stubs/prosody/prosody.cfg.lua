-- The XMPP server the app talks to (Debian's prosody, a real one), on loopback only.
-- The backend stand-in creates an account here for each user it registers.
run_as_root = true
-- The backend stand-in starts it with APP_IP (the address the hosts file gives the app's
-- host names) and APP_HOME (its pid, data and log).
local home = os.getenv("APP_HOME") or "/tmp/app-prosody"
pidfile = home .. "/prosody.pid"
data_path = home .. "/data"
log = { info = home .. "/prosody.log" }
interfaces = { os.getenv("APP_IP") or "127.0.0.1" }
c2s_ports = { 5222 }
s2s_ports = {}
component_ports = {}
http_ports = {}
https_ports = {}
-- mod_app_conflict.lua beside this file: a replaced session gets Openfire's bare <conflict/>.
plugin_paths = { debug.getinfo(1, "S").source:match("^@(.*)/[^/]*$") }
modules_enabled = { "roster", "saslauth", "disco", "private", "vcard", "version", "uptime", "time", "ping", "register", "presence", "message", "iq", "offline", "app_conflict" }
modules_disabled = { "s2s", "tls" }
c2s_require_encryption = false
allow_unencrypted_plain_auth = true
allow_registration = true
min_seconds_between_registrations = 0
authentication = "internal_plain"
storage = "internal"

VirtualHost "im.chatserver.example"

Component "groupservice.im.chatserver.example" "muc"
    restrict_room_creation = false
    -- mod_app_muc.lua beside this file: Openfire's room form fields and the app's c_group_* ones.
    modules_enabled = { "app_muc" }
