#!/usr/bin/env bash
# Starts the NSP stand-in on a free loopback port and the management-node example pointed at it;
# the node reads its commands from standard input. Settings, from the environment:
#   NSP_USER, NSP_PASSWORD  the name and password that the NSP stand-in accepts (admin, admin)
#   NSP_EXPIRES             the life of its access tokens in seconds (3600)
#   NODE_PASSWORD           the password that the node logs in with (NSP_PASSWORD)
#   YUNSHAN_URL             the NSP address that the node uses (the stand-in's); set it empty to
#                           try a node whose NSP is not configured
set -euo pipefail
cd "$(dirname "$0")"
mvn -q -B compile dependency:build-classpath -Dmdep.outputFile=target/classpath.txt >&2
cp="target/classes:$(cat target/classpath.txt)"
log=$(mktemp)
java -cp "$cp" org.fenlario.nsp.YunshanNSPStandIn 0 "${NSP_USER:-admin}" "${NSP_PASSWORD:-admin}" "${NSP_EXPIRES:-3600}" > >(tee "$log") 2>&1 &
nsp=$!
trap 'kill $nsp 2>/dev/null || true; rm -f "$log"' EXIT
until grep -q listening "$log"; do sleep 0.2; done
port=$(sed -n 's/.*127\.0\.0\.1:\([0-9]*\).*/\1/p' "$log" | head -1)
echo "NSP stand-in: pid $nsp, port $port" >&2
java -Djava.util.logging.SimpleFormatter.format='%4$s: %5$s%6$s%n' \
    -Dyunshan.url="${YUNSHAN_URL-http://127.0.0.1:$port}" \
    -Dyunshan.username="${NSP_USER:-admin}" -Dyunshan.password="${NODE_PASSWORD:-${NSP_PASSWORD:-admin}}" \
    -cp "$cp" org.fenlario.example.ManagementNode
