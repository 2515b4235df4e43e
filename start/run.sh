#!/usr/bin/env bash
# Starts the app on Robolectric against the weather server replacement (stubs/weather) on
# 127.0.0.1. An optional city code, e.g. 101010100, stands for the city that a first run chose.
set -eu
cd "$(dirname "$0")/.."
port=${WEATHER_PORT:-8765}
python3 -m http.server "$port" --bind 127.0.0.1 --directory stubs/weather >/dev/null 2>&1 &
server=$!
trap 'kill $server' EXIT
sleep 1
mvn -q test -Dtest=WeatherAppRunner -Dsurefire.failIfNoSpecifiedTests=false \
	-Dweather.server="http://127.0.0.1:$port" ${1:+-Dcity=$1}
