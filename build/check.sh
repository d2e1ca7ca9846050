#!/usr/bin/env bash
# Serialized compile check of the whole tree (for developers working at once); prints the errors.
cd "$(dirname "$0")/.."
exec 9>/tmp/vivaradio-build.lock; flock 9
mvn -o -q -B compile 2>&1 | grep -E "ERROR|error:|^e: " | grep -v "Help 1\|re-run Maven\|full stack trace\|For more information\|cwiki\|^\[ERROR\] *$" | sed "s#file://$PWD/##" | head -${1:-200}
