#!/usr/bin/env bash
# Starts the stand-in Parse backend that the tests use, as root: PostgreSQL, a fresh empty database,
# then the real Parse Server (index.js) in the background on 127.0.0.1:1337/parse, its PID in server.pid.
# Stop it with: kill $(cat stubs/parse-server/server.pid)
set -euo pipefail
cd "$(dirname "$0")"
[ -f server.pid ] && kill "$(cat server.pid)" 2>/dev/null && sleep 1
read -r version cluster port _ < <(pg_lsclusters -h | head -1)
pg_ctlcluster "$version" "$cluster" status >/dev/null || pg_ctlcluster "$version" "$cluster" start
password=$(head -c 12 /dev/urandom | od -An -tx1 | tr -d ' \n')
su postgres -c "psql -q -p $port -v ON_ERROR_STOP=1" <<SQL
DROP DATABASE IF EXISTS chinesehindi WITH (FORCE);
DROP ROLE IF EXISTS chinesehindi;
CREATE ROLE chinesehindi LOGIN PASSWORD '$password';
CREATE DATABASE chinesehindi OWNER chinesehindi;
SQL
[ -d node_modules ] || npm ci --no-audit --no-fund
DATABASE_URI="postgres://chinesehindi:$password@127.0.0.1:$port/chinesehindi" \
PARSE_MASTER_KEY=$(head -c 12 /dev/urandom | od -An -tx1 | tr -d ' \n') \
PARSE_SERVER_LOGS_FOLDER=null nohup node index.js > server.log 2>&1 &
echo $! > server.pid
node -e '
(async () => {
  for (let i = 0; i < 120; i++) {
    try {
      if ((await fetch("http://127.0.0.1:1337/parse/health")).ok) return;
    } catch (e) {}
    await new Promise((resolve) => setTimeout(resolve, 500));
  }
  console.error("the Parse server did not answer; see stubs/parse-server/server.log");
  process.exit(1);
})();'
