-- The XMPP server the app talks to (Debian's prosody, a real one), on loopback only.
-- The backend stand-in creates an account here for each user it registers.
run_as_root = true
pidfile = "/tmp/konka-prosody/prosody.pid"
data_path = "/tmp/konka-prosody/data"
log = { info = "/tmp/konka-prosody/prosody.log" }
interfaces = { "127.0.0.1" }
c2s_ports = { 5222 }
s2s_ports = {}
component_ports = {}
http_ports = {}
https_ports = {}
modules_enabled = { "roster", "saslauth", "disco", "private", "vcard", "version", "uptime", "time", "ping", "register", "presence", "message", "iq", "offline" }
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
