-- rebuild (in this folder): rm -f xiaomi_weather.db && python3 -c "import sqlite3; sqlite3.connect('xiaomi_weather.db').executescript(open('xiaomi_weather.sql', encoding='utf-8').read())"
CREATE TABLE android_metadata (locale TEXT);
INSERT INTO android_metadata VALUES ('zh_CN');

-- city name (without 市) -> weather city code; the cities the address picker offers
CREATE TABLE citys (name TEXT, city_num TEXT);
INSERT INTO citys VALUES
  ('北京', '101010100'), ('上海', '101020100'), ('广州', '101280101'), ('深圳', '101280601'),
  ('杭州', '101210101'), ('宁波', '101210401'), ('成都', '101270101');
