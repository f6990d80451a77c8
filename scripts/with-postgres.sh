#!/usr/bin/env bash
# Runs the command given against a throwaway PostgreSQL 15 from Debian's packages: it installs
# the package postgresql when initdb is missing, starts a server on 127.0.0.1 with its data in a
# temporary folder, creates the database ssa (superuser ssa, trust authentication), loads the
# shipped schema, runs the command, and stops the server and removes its data afterwards, also
# when the command fails. It listens on port 55432, as ssa-persistence.properties says.
#
#   bash scripts/with-postgres.sh mvn -B test
set -euo pipefail
cd "$(dirname "$0")/.."
port=55432
bin=/usr/lib/postgresql/15/bin
if [ ! -x "$bin/initdb" ]; then
	apt-get update -qq
	DEBIAN_FRONTEND=noninteractive apt-get install -y -qq postgresql >/dev/null
fi

# PostgreSQL refuses to run as root: root runs it as the postgres user.
as_server() {
	if [ "$(id -u)" = 0 ]; then runuser -u postgres -- "$@"; else "$@"; fi
}

data=$(mktemp -d)
[ "$(id -u)" = 0 ] && chown postgres "$data"
trap 'as_server "$bin/pg_ctl" -D "$data/db" -m fast -w stop >/dev/null 2>&1 || true; rm -rf "$data"' EXIT
as_server "$bin/initdb" -D "$data/db" -U ssa -A trust -E UTF8 --no-locale --no-sync >/dev/null
as_server "$bin/pg_ctl" -D "$data/db" -l "$data/db/server.log" -w \
	-o "-c listen_addresses=127.0.0.1 -p $port -k $data -c fsync=off" start >/dev/null
"$bin/createdb" -h 127.0.0.1 -p "$port" -U ssa ssa
"$bin/psql" -q -v ON_ERROR_STOP=1 -h 127.0.0.1 -p "$port" -U ssa -d ssa -f src/main/resources/ssa-schema.sql
"$@"
